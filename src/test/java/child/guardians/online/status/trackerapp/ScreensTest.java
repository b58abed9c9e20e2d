/*
 * Robolectric tests of the screens that need no member: the welcome buttons and privacy page, the
 * ads dialog shown before moving on when full ads are of type "4", ad requests seen through the
 * log, the rating prompt, picking a profile photo, the local report list and the app-open manager.
 * Started screens are read from the shadow activity's queue of started intents, and ad requests
 * are counted from log lines by tag, so the tests need neither a store app nor ads that really
 * load.
 */
package child.guardians.online.status.trackerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import child.guardians.online.status.trackerapp.activity.AddnumberActivity;
import child.guardians.online.status.trackerapp.activity.DataActivity;
import child.guardians.online.status.trackerapp.activity.DetailActivity;
import child.guardians.online.status.trackerapp.activity.PrivacyActivity;
import child.guardians.online.status.trackerapp.activity.RatingMainActivity;
import child.guardians.online.status.trackerapp.activity.Screen1Activity;
import child.guardians.online.status.trackerapp.activity.WelcomeActivity;
import child.guardians.online.status.trackerapp.utils.AppOpenManagerReUse;
import child.guardians.online.status.trackerapp.utils.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import wadog.LastSeenOnline.Notify.guardians.online.status.trackerapp.R;

public class ScreensTest extends BackendTest {

    /**
     * The application id, which is different from the Java package of the classes. The store links
     * are built from it.
     */
    private static final String PACKAGE = "wadog.LastSeenOnline.Notify.guardians.online.status.trackerapp";

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent from the queue, so each call reads the next
        // screen that was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String nextScreen(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    private static long logged(String tag, String text) {
        // Counts the log lines of the tag that contain the text. For example, "load app-open-unit"
        // and "load interstitial-unit" under AppOpenAd are counted apart.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    /** No store app is installed: starting a market link fails as on such a phone. */
    private static void noStoreApp() {
        // With activity checks on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which reaches openStore's toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void welcomeButtonsOpenTheirScreens() throws Exception {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        click(welcome, "Start");
        assertEquals(Screen1Activity.class.getName(), nextScreen(welcome));
        click(welcome, "Rate");
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), next(welcome).getData());
        click(welcome, "More Apps");
        // The publisher name comes back with its spaces encoded as %20.
        assertEquals("market://search?q=pub:Status%20Tracker%20Apps", next(welcome).getData().toString());
        click(welcome, "Share");
        // The started intent is the chooser. The share intent itself is inside it, in
        // EXTRA_INTENT.
        Intent share = next(welcome).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PACKAGE));
        click(welcome, "Privacy Policy");
        Intent privacy = next(welcome);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());

        // The captured intent is replayed into a real PrivacyActivity to check which page its
        // WebView loads.
        PrivacyActivity policy = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        WebView page = policy.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("https://sites.google.com/view/status-tracker-policy/home", shadowOf(page).getLastLoadedUrl());
    }

    /** Shows the ads dialog from the screen's button and leaves it through Exit after eight seconds. */
    private static void throughAdsDialog(Activity screen, String button, Class<?> target) {
        // Full ads type "4" sends the button through the dialog, which loads the stored QUERKA URL
        // in its WebView.
        MyApp.SetFullAdsType("4");
        MyApp.SetQUERKA("https://quiz.example/");
        click(screen, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("https://quiz.example/", shadowOf((WebView) dialog.findViewById(R.id.web)).getLastLoadedUrl());
        View exit = dialog.findViewById(R.id.btnExit);
        assertEquals(View.GONE, exit.getVisibility());
        // Exit stays hidden until eight seconds of main-looper time have passed. Then it appears
        // and the wait view is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(View.VISIBLE, exit.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnwait).getVisibility());
        exit.performClick();
        // Exit both starts the target screen and dismisses the dialog.
        assertEquals(target.getName(), nextScreen(screen));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void startGoesThroughTheAdsDialogWhenFullAdsAreOfType4() {
        // "no" is the host value the splash test gets from the config. The proxy test below sets a
        // real host and port instead.
        MyApp.SetPROXY_HOST("no");
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        throughAdsDialog(welcome, "Start", Screen1Activity.class);
    }

    @Test
    public void nextGoesThroughTheAdsDialogBehindAProxy() {
        MyApp.SetPROXY_HOST("proxy.example");
        // The same dialog path as the Start test, with a proxy host and port stored first.
        MyApp.SetPORT(8080);
        Screen1Activity screen = Robolectric.setupActivity(Screen1Activity.class);
        throughAdsDialog(screen, "Next", AddnumberActivity.class);
    }

    @Test
    public void screen1AsksForAnAppOpenAdAndCarriesOn() {
        MyApp.SetOAD("app-open-unit");
        MyApp.SetIAD("interstitial-unit");
        Screen1Activity screen = Robolectric.setupActivity(Screen1Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Setting up Screen1 requests each stored unit, OAD and IAD, exactly once.
        assertEquals(1, logged("AppOpenAd", "load app-open-unit"));
        assertEquals(1, logged("AppOpenAd", "load interstitial-unit"));
        click(screen, "Next");
        assertEquals(AddnumberActivity.class.getName(), nextScreen(screen));
        click(screen, "Back");
        assertTrue(screen.isFinishing());
        // Back finishes the screen and logs one back-press call under StartAppAd.
        assertEquals(1, logged("StartAppAd", "back-press"));
    }

    private static void answerYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registeredMemberIsAskedForARating() {
        MyApp.SetMobNo("9198765432");
        AddnumberActivity activity = Robolectric.setupActivity(AddnumberActivity.class);
        // With a stored number, the add screen opens with a dialog, and its positive answer leads
        // to the store listing.
        answerYes();
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), next(activity).getData());

        noStoreApp();
        Robolectric.setupActivity(AddnumberActivity.class);
        answerYes();
        // With no store app, the same answer shows openStore's toast instead.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profilePhotoIsPickedFromCameraOrGallery() throws Exception {
        DetailActivity activity = Robolectric.setupActivity(DetailActivity.class);
        Drawable placeholder = activity.profileImage.getDrawable();
        activity.profileImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lytCameraPick).performClick();
        // The camera choice starts an image capture for a result.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        activity.profileImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGalleryPick).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery pick uses request code 2404 and any image type. The result below is sent
        // back to this same intent.
        assertEquals(2404, pick.requestCode);
        assertEquals("image/*", pick.intent.getType());

        // An 8 by 8 PNG written to a temp file stands as the picked image.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked image loads asynchronously, so the test waits for a drawable that is not the
        // placeholder.
        waitFor(() -> activity.profileImage.getDrawable() != null && activity.profileImage.getDrawable() != placeholder);
        assertNotSame(placeholder, activity.profileImage.getDrawable());
        // Glide crops the photo to the 96dp circle; the placeholder is 48px.
        assertEquals(96, activity.profileImage.getDrawable().getIntrinsicWidth());

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result with no data shows a toast and leaves the image as it was.
        assertEquals("TASK CANCELLED!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportListsTheRowsNewestFirstAndDeletesThem() {
        DataActivity empty = Robolectric.setupActivity(DataActivity.class);
        // An empty table gives this toast on opening. The screen's database handle is then used to
        // insert rows directly.
        assertEquals("No Data Found!", ShadowToast.getTextOfLatestToast());
        SQLiteDatabase db = empty.database;
        // Two rows five minutes apart. The later one has to be listed first.
        for (String[] row : new String[][] {{"2026-12-01 10:00", "online"}, {"2026-12-01 10:05", "offline"}}) {
            ContentValues values = new ContentValues();
            values.put("ddate", row[0]);
            values.put("status", row[1]);
            db.insert("data", null, values);
        }

        // A new activity reads the rows again from the table.
        DataActivity report = Robolectric.setupActivity(DataActivity.class);
        assertEquals(2, report.adapter.getItemCount());
        View first = report.recyclerView.getLayoutManager().findViewByPosition(0);
        // Position 0 holds the 10:05 row, the later one, which shows the list is newest first.
        assertEquals("2026-12-01 10:05", ((TextView) first.findViewById(R.id.tv1)).getText().toString());
        assertEquals("offline", ((TextView) first.findViewById(R.id.tv2)).getText().toString());
        click(report, "Delete All");
        assertTrue(ShadowToast.showedToast("done"));
        // Delete All empties the adapter at once, with no reload.
        assertEquals(0, report.adapter.getItemCount());
    }

    @Test
    public void ratingScreenRatesReportsAndAsksForAnAd() {
        RatingMainActivity rating = Robolectric.setupActivity(RatingMainActivity.class);
        // 300 ms of looper time lets the delayed interstitial request run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, logged("StartAppAd", "interstitial"));
        click(rating, "Rate");
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), next(rating).getData());
        click(rating, "Report");
        assertEquals(DataActivity.class.getName(), nextScreen(rating));
        noStoreApp();
        click(rating, "Rate");
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashAppOpenAdIsAskedForOncePerStart() {
        AppOpenManagerReUse manager = new AppOpenManagerReUse(RuntimeEnvironment.getApplication());
        // createUnsafe skips the main-thread checks, and the lifecycle owner supplier returns
        // null, so start and stop can be fed to the manager without an activity.
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(() -> null);
        lifecycle.addObserver(manager);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertEquals(1, logged("AppOpenManager", "onStart"));
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Every ON_START logs one onStart line, so two starts give two lines.
        assertEquals(2, logged("AppOpenManager", "onStart"));
        shadowOf(Looper.getMainLooper()).idle();
        // After the queued work runs, no ad is available yet.
        assertTrue(!manager.isAdAvailable());
    }
}
