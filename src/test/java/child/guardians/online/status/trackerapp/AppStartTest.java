/*
 * Robolectric tests of the splash screen against a local MockWebServer. With the served config,
 * the splash stores its values in MyApp and moves on to the welcome screen. With a page that is
 * not JSON, a server error, a bad status, no server or no network, it stays open and shows a
 * toast. waitFor runs the main looper because the config result arrives asynchronously.
 */
package child.guardians.online.status.trackerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import child.guardians.online.status.trackerapp.activity.SplashActivity;
import child.guardians.online.status.trackerapp.activity.WelcomeActivity;
import child.guardians.online.status.trackerapp.utils.MyApp;

import backend.BackendDispatcher;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AppStartTest extends BackendTest {

    private static Intent started(SplashActivity splash) {
        // peek leaves the intent in the queue, so this helper can be called over and over inside
        // waitFor and again in the assertion.
        return shadowOf(splash).peekNextStartedActivity();
    }

    @Test
    public void splashStoresTheConfigAndOpensWelcome() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> started(splash) != null);

        assertEquals(WelcomeActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // These values come from the config.json that BackendDispatcher serves.
        assertEquals("https://quiz.example/", MyApp.GetQUERKA());
        assertEquals("no", MyApp.GetPROXY_HOST());
        assertEquals("1", MyApp.GetFullAdsType());
        assertEquals("app-open-unit", MyApp.GetOAD());
    }

    @Test
    public void splashStaysWithAMessageWhenTheConfigCannotBeHad() throws Exception {
        MockWebServer page = new MockWebServer();
        page.enqueue(new MockResponse().setBody("<html>not the config</html>"));
        page.enqueue(new MockResponse().setResponseCode(500));
        // The served config is reused with only its status changed from "1" to "all", so the third
        // failure comes from that one field.
        String config = new String(BackendDispatcher.class.getResourceAsStream("config.json").readAllBytes(), "UTF-8");
        page.enqueue(new MockResponse().setBody(config.replace("\"status\": \"1\"", "\"status\": \"all\"")));
        page.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // Port 0 takes a free port. This property replaces the config URL that BackendTest set for
        // this test.
        System.setProperty("trackerapp.config.url", page.url("/config.json").toString());
        // A page that is not JSON, an HTTP error, then an entry whose status is not a number.
        for (int i = 1; i <= 3; i++) {
            // A final copy of i for the lambda. After the i-th failed splash, the toast count has
            // reached i.
            int toasts = i;
            SplashActivity failed = Robolectric.setupActivity(SplashActivity.class);
            waitFor(() -> ShadowToast.shownToastCount() == toasts);
            assertEquals("Something went Wrong!", ShadowToast.getTextOfLatestToast());
            assertFalse(failed.isFinishing());
        }

        // After shutdown the URL refuses connections, which gives the network message instead of
        // the general one.
        page.shutdown();
        SplashActivity noServer = Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> "Something went wrong! Net Check".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Something went wrong! Net Check", ShadowToast.getTextOfLatestToast());
        assertNull(started(noServer));

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the offline toast is already there when setup returns, with
        // no waiting.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity offline = Robolectric.setupActivity(SplashActivity.class);
        assertEquals("Your internet off. plz enable.", ShadowToast.getTextOfLatestToast());
        assertNull(started(offline));
    }
}
