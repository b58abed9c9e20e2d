// Stand-in for Google Mobile Ads, which no registry here serves: there is no ad service to start.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context) {
        Log.i("MobileAds", "initialized without an ad service");
    }
}
