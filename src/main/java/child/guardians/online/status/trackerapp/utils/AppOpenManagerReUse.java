/*
 * App-open ad manager that shows ads when the process comes to the foreground.
 * ProcessLifecycleOwner's ON_START reaches onStart, which shows a held ad or requests one. Unlike
 * AppOpenManager, a finished load only stores the ad, so it appears at the next foreground start.
 * Dismissal clears it and fetches the next. The ad unit id is read once, at construction, and
 * currentActivity follows started and resumed activities.
 */
package child.guardians.online.status.trackerapp.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.lifecycle.LifecycleObserver;

public class AppOpenManagerReUse implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {

    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Public and static, so every instance and any other class share and can change this flag.
     */
    public static boolean isShowingAd = false;
    private final Application myApplication;
    /**
     * Public, so other classes can read or replace the held ad; isAdAvailable only tests it for
     * null.
     */
    public AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
/**
 * Captured in the constructor, so later changes to MyApp's id are not seen by this instance.
 */
private String google="";
    public AppOpenManagerReUse(Application myApplication) {
        this.myApplication = myApplication;
        google=MyApp.GetOAD();
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Request an ad.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                // Called when an app open ad has loaded.
                AppOpenManagerReUse.this.appOpenAd = appOpenAd;
                super.onAdLoaded(appOpenAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves appOpenAd null, so the next foreground start requests
                // again.
                super.onAdFailedToLoad(loadAdError);
                // Called when an app open ad has failed to load.
            }
        };

        AdRequest request = getAdRequest();
        // A null id is passed on as an empty string.
        AppOpenAd.load(myApplication, google == null ? "" : google, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy, even of a background activity. currentActivity then stays null
        // until another activity starts or resumes.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    /**
     * Runs on each process ON_START. Unless fetchAd was called earlier, the first start finds no
     * ad and only requests one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {

        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad must be cleared before fetchAd, because fetchAd returns early while
                    // an ad is held.
                    appOpenAd = null;
                    isShowingAd = false;
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;

                }
            });
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }
}
