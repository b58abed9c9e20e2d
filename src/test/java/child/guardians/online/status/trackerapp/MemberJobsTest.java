/*
 * Robolectric tests of member handling: adding a member through AddnumberActivity, showing it in
 * DetailActivity, and activating and deleting it. Each is checked against the requests recorded by
 * the local MockWebServer and the toasts shown. addMember puts a member on the server directly
 * through the app's Retrofit client and saves the name in MyApp, so the detail tests start from a
 * known member without driving the add screen.
 */
package child.guardians.online.status.trackerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;

import child.guardians.online.status.trackerapp.activity.AddnumberActivity;
import child.guardians.online.status.trackerapp.activity.DataActivity;
import child.guardians.online.status.trackerapp.activity.DetailActivity;
import child.guardians.online.status.trackerapp.utils.Global;
import child.guardians.online.status.trackerapp.utils.MyApp;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MemberJobsTest extends BackendTest {

    private static void toastIs(String text) throws InterruptedException {
        // The assertion after waitFor reports the toast that was really shown if the wait ran out.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void pickCountry(AddnumberActivity activity, String name) {
        // Opens the country list and clicks the first item whose text starts with the name
        // followed by " (". So "India" matches only an entry like "India (…", not a longer name
        // that begins with India.
        activity.countryPicker.performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = list.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).toString().startsWith(name + " (")) {
                shadowOf(list).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no country " + name);
    }

    /** A member for this device, as the add job leaves it on the server. */
    private void addMember(String name, String mobile) throws Exception {
        MyApp.SetName(name);
        String body = "{\"device_id\":\"device-1\",\"mobile\":\"" + mobile + "\",\"app_package_id\":\""
                + RuntimeEnvironment.getApplication().getPackageName() + "\"}";
        // execute runs the call synchronously, so the member is on the server before the test goes
        // on.
        Global.initRetrofit(RuntimeEnvironment.getApplication()).adddata("1234", "adduser",
                RequestBody.create(MediaType.parse("application/json"), body)).execute();
        // Takes the add request out of the server's queue, so a later takeRequest in the test sees
        // only requests made by the screens.
        server.takeRequest();
    }

    @Test
    public void addMemberChecksItsFields() throws Exception {
        AddnumberActivity activity = Robolectric.setupActivity(AddnumberActivity.class);
        click(activity, "Add Member");
        assertEquals("Name Required!", ShadowToast.getTextOfLatestToast());
        activity.nameInput.setText("Mom");
        click(activity, "Add Member");
        // A 7-digit number gets the same message as an empty one. 8 digits passes this check and
        // moves on to the country check.
        assertEquals("No Required!", ShadowToast.getTextOfLatestToast());
        activity.mobileInput.setText("9876543");
        click(activity, "Add Member");
        assertEquals("No Required!", ShadowToast.getTextOfLatestToast());
        activity.mobileInput.setText("98765432");
        click(activity, "Add Member");
        assertEquals("Country Required!", ShadowToast.getTextOfLatestToast());
        // Failed validation sends nothing to the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void addMemberPostsTheNumberWithItsCountryCodeAndActivates() throws Exception {
        AddnumberActivity activity = Robolectric.setupActivity(AddnumberActivity.class);
        activity.nameInput.setText("Mom");
        activity.mobileInput.setText("98765432");
        pickCountry(activity, "India");
        click(activity, "Add Member");
        toastIs("Member added");

        RecordedRequest add = server.takeRequest();
        assertTrue(add.getPath().endsWith("/adduser"));
        String added = add.getBody().readUtf8();
        // With India picked, 98765432 is sent as 9198765432, with the country code in front.
        assertTrue(added, added.contains("\"mobile\":\"9198765432\""));
        assertEquals("Mom", MyApp.GetName());
        // The activation request follows the add by itself, so it is awaited with a ten-second
        // limit. takeRequest returns null on timeout, and getPath then throws.
        RecordedRequest activate = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(activate.getPath().endsWith("/activate_package"));
        assertTrue(activate.getBody().readUtf8().contains("\"pk_id\":\"6\""));
    }

    @Test
    public void showMemberOpensTheDetailOnlyWhenThereIsAMember() throws Exception {
        AddnumberActivity activity = Robolectric.setupActivity(AddnumberActivity.class);
        click(activity, "Show Member");
        // With no member for this device, Show Member only shows a toast and starts nothing.
        toastIs("First Add Member");
        assertNull(shadowOf(activity).getNextStartedActivity());

        addMember("Mom", "9198765432");
        click(activity, "Show Member");
        // Once a member exists, the detail screen is started asynchronously, so the test waits for
        // the intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(DetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailShowsTheMemberOrHidesTheBlock() throws Exception {
        DetailActivity empty = Robolectric.setupActivity(DetailActivity.class);
        // Waits for at least two requests and for the hidden block together, so the empty screen
        // has finished loading before the next part.
        waitFor(() -> server.getRequestCount() >= 2 && empty.dataLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, empty.dataLayout.getVisibility());

        addMember("Mom", "9198765432");
        DetailActivity activity = Robolectric.setupActivity(DetailActivity.class);
        // A member that has just been added is not active, so the status reads as needing an
        // extension. Seeing that text means the member's data has arrived.
        waitFor(() -> "Disable(Need to Extend)".contentEquals(activity.statusView.getText()));
        assertEquals(View.VISIBLE, activity.dataLayout.getVisibility());
        assertEquals("Mom", activity.nameView.getText().toString());
        assertEquals("9198765432", activity.mobileView.getText().toString());
        assertEquals("Disable(Need to Extend)", activity.statusView.getText().toString());
        click(activity, "Report");
        assertEquals(DataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, "Add Member");
        assertEquals(AddnumberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activateEnablesTheMemberOrShowsTheServersMessage() throws Exception {
        DetailActivity none = Robolectric.setupActivity(DetailActivity.class);
        click(none, "Activate");
        // With no member, Activate only shows a toast.
        toastIs("No member to activate");

        addMember("Mom", "9198765432");
        DetailActivity activity = Robolectric.setupActivity(DetailActivity.class);
        click(activity, "Activate");
        toastIs("Success");
        // The Success toast comes before the status text changes to Enable, so the text is awaited
        // separately.
        waitFor(() -> "Enable".contentEquals(activity.statusView.getText()));
        assertEquals("Enable", activity.statusView.getText().toString());
    }

    @Test
    public void deleteRemovesTheMember() throws Exception {
        addMember("Mom", "9198765432");
        DetailActivity activity = Robolectric.setupActivity(DetailActivity.class);
        // The detail screen stores the member's number in MyApp once it has loaded the member, and
        // the delete waits for that.
        waitFor(() -> "9198765432".equals(MyApp.GetMobNo()));
        activity.deleteButton.performClick();
        toastIs("Success");
        waitFor(() -> activity.dataLayout.getVisibility() == View.GONE);
        // Deleting clears the stored number back to the empty string and hides the block.
        assertEquals("", MyApp.GetMobNo());
        assertEquals(View.GONE, activity.dataLayout.getVisibility());
    }
}
