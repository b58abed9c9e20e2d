// Stand-in for the StartApp ads SDK, which no registry here serves: it keeps the app id and serves no ad.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    static String appId;

    /**
     * returnAds is ignored here.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
        Log.i("StartAppSDK", "init " + appId);
    }
}
