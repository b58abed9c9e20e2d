/*
 * Static helpers that report whether a network is connected and send the user to the store: this
 * app's listing, the publisher's page of apps, or a share chooser carrying the web link to the
 * listing. The two market links both go through openStore, which shows a toast instead of crashing
 * when no installed app can open a market: URI.
 */
package child.guardians.online.status.trackerapp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import wadog.LastSeenOnline.Notify.guardians.online.status.trackerapp.R;

public class A_Common {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so that case counts
        // as offline, just like a network that exists but is not connected.
        return info != null && info.isConnected();
    }

    /** Opens this app's store listing. */
    public static void rateApp(Context context) {
        openStore(context, "market://details?id=" + context.getPackageName());
    }

    /** Opens the store's page of this publisher's apps. */
    public static void moreapp(Context context) {
        // Uri.encode escapes the publisher name, so its spaces become %20 in the search query.
        openStore(context, "market://search?q=pub:" + Uri.encode(context.getString(R.string.publisher)));
    }

    /** Sends this app's store link. */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // The chooser lets the user pick the sending app; its title comes from the share string
        // resource.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    private static void openStore(Context context, String link) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
