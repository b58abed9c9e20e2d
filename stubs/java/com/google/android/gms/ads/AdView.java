// Stand-in for Google Mobile Ads, which no registry here serves: a banner view that gets no ad and stays hidden.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId = "";

    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * No AdListener hears this, unlike the library.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdView", "banner " + adUnitId + ": " + new LoadAdError(3, "No fill."));
    }
}
