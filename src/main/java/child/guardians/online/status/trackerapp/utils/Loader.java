/*
 * Wraps an AlertDialog that holds the loader_dialog layout on a transparent window. The caller
 * builds it with an activity and a cancellable flag, optionally with a message, then calls show
 * and dismiss. Both methods check the current showing state, so repeated or unmatched calls do
 * nothing.
 */
package child.guardians.online.status.trackerapp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import wadog.LastSeenOnline.Notify.guardians.online.status.trackerapp.R;

public class Loader {

    /**
     * Always set by either constructor, so the null checks below never find it null after
     * construction.
     */
    private AlertDialog alertDialogRW;

    public Loader(Activity activity, boolean iscancellabel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.loader_dialog, null);
        builder.setView(view);
        alertDialogRW = builder.create();

        // requireNonNull throws if the dialog has no window. The transparent background drops the
        // default dialog frame, so only the inflated view's own background shows.
        Objects.requireNonNull(alertDialogRW.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // When false, neither back nor a tap outside closes the dialog; only dismiss does.
        alertDialogRW.setCancelable(iscancellabel);
    }

    public void dismiss() {

        if (alertDialogRW != null) {
            if (alertDialogRW.isShowing()) {
                alertDialogRW.dismiss();
            }
        }
    }

    public void show() {
        if (alertDialogRW != null) {
            if (!alertDialogRW.isShowing()) {
                alertDialogRW.show();
            }
        }
    }

    public Loader(Activity activity, boolean iscancellabel, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.loader_dialog, null);
        builder.setView(view);
        // The message is shown by AlertDialog together with the inflated loader view. Otherwise
        // this matches the first constructor.
        builder.setMessage(message);
        alertDialogRW = builder.create();

        Objects.requireNonNull(alertDialogRW.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialogRW.setCancelable(iscancellabel);
    }

}
