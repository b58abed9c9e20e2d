/*
 * Base class for the app's Robolectric tests. Before each test it starts a MockWebServer answered
 * by BackendDispatcher, points the backend and config URL system properties at it, and sets the
 * device's ANDROID_ID to "device-1". After each test it shuts the server down. waitFor and click
 * drive the main looper, so UI work posted by the app runs inside the test.
 */
package child.guardians.online.status.trackerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.BackendDispatcher;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the backend stand-in on 127.0.0.1 and points the app's two URLs at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected MockWebServer server;

    @Before
    public void startBackend() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new BackendDispatcher());
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("trackerapp.backend.url", server.url("/api/whatsapp/").toString());
        System.setProperty("trackerapp.config.url", server.url(BackendDispatcher.CONFIG_PATH).toString());
        // The member bodies built in MemberJobsTest send device_id device-1, which matches this
        // id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopBackend() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms make the ten-second limit. When it runs out the method returns
        // without failing, and the caller's assertion reports the problem.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final idle runs whatever work was posted by the change that ended the wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view of the activity that shows this text, as a user would. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
        // Idling after the click runs the work the click posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches on its
        // characters alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first search in child order. The first matching view wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
