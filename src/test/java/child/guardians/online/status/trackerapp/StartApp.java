/*
 * Resolves the launcher intent from Robolectric's package manager, builds that activity, waits
 * until it has started another activity, then builds that one too. Only one hop is followed. The
 * screen finally reached has its visible texts gathered depth-first into a single printout.
 */
package child.guardians.online.status.trackerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here, against the backend stand-in: launches the
 * manifest's launcher activity, follows the screens it opens and prints the one it reached.
 * Left out of the test suite; README names the command.
 */
public class StartApp extends BackendTest {

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity screen = open(launch);
        // The lambda below needs an effectively final variable, and screen is reassigned once the
        // next activity is opened.
        Activity splash = screen;
        // Peeking leaves the started intent queued, so getNextStartedActivity below can still take
        // it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // If nothing was started, the launcher screen itself is the one printed.
        if (next != null) {
            screen = open(next);
        }
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getSimpleName() + "\n");
        printTexts(screen.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name its component, since getComponent is null for an implicit one;
        // setup drives the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static void printTexts(View view, StringBuilder out) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
