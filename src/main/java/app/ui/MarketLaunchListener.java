package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import child.guardians.online.status.trackerapp.activity.AddnumberActivity;

/**
 * A dialog button opens this app's own store listing.
 */
public final class MarketLaunchListener implements DialogInterface.OnClickListener {

    public final AddnumberActivity activity;

    public MarketLaunchListener(AddnumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public  void onClick(DialogInterface dialog, int i) {


        Context context = activity;
        Uri uri;
        // The link is built from the running package name, so it follows whatever package is
        // installed.
        uri = Uri.parse("market://details?id=" + context.getPackageName());

        final Intent Mainintent = new Intent(Intent.ACTION_VIEW, uri);
        // With no app to handle market links, a toast is shown instead of crashing.
        try {
            context.startActivity(Mainintent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
