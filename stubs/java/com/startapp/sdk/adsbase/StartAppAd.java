// Stand-in for the StartApp ads SDK, which no registry here serves: every ad request is answered with no ad.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    private static final String TAG = "StartAppAd";

    public static void disableSplash() {
        Log.i(TAG, "splash ad disabled");
    }

    public static void onBackPressed(Context context) {
        Log.i(TAG, "back-press ad for " + StartAppSDK.appId + ": no ad");
    }

    public static void showAd(Context context) {
        Log.i(TAG, "interstitial for " + StartAppSDK.appId + ": no ad");
    }
}
