/*
 * Keeps the app-wide SharedPreferences named "MyApp" in a static field and wraps it in static
 * setters and getters, each tied to a fixed key. Unset string keys read back as "" and the PORT
 * integer reads back as 0. The same instance registers for activity lifecycle callbacks, so
 * currentActivity follows the most recently created, started or resumed activity. The ad helpers
 * read the stored unit ids at call time: BAD and NAD for AdView banners placed in a container, and
 * IAD for an app-open ad that is shown as soon as it loads.
 */
package child.guardians.online.status.trackerapp.utils;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The application: keeps the remote config and the member in SharedPreferences, knows the
 * activity in front and hands the stored ad unit ids to the ad SDKs.
 */
public class MyApp extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * This field is static so the static accessors can reach it. It is null until onCreate runs,
     * so any accessor called before then throws a NullPointerException.
     */
    private static SharedPreferences preferences;
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("MyApp", MODE_PRIVATE);
        // Registering here, in Application.onCreate, comes before any activity is created, so no
        // creation callback is missed.
        registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    private static void put(String key, String value) {
        // apply saves to disk in the background. The new value is visible to get straight away.
        preferences.edit().putString(key, value).apply();
    }

    private static String get(String key) {
        // A key that was never set, or was set to null (which removes it), reads as the empty
        // string, never as null.
        return preferences.getString(key, "");
    }

    public static void SetOAD(String value) { put("OAD", value); }
    public static void SetIAD(String value) { put("IAD", value); }
    public static void SetBAD(String value) { put("BAD", value); }
    public static void SetNAD(String value) { put("NAD", value); }
    public static void SetFBAD(String value) { put("FBAD", value); }
    public static void SetFIAD(String value) { put("FIAD", value); }
    public static void SetFNAD(String value) { put("FNAD", value); }
    public static void SetLovinI(String value) { put("LovinI", value); }
    public static void SetLovinNative(String value) { put("LovinNative", value); }
    public static void SetLovinBanner(String value) { put("LovinBanner", value); }
    public static void SetLSDK(String value) { put("LSDK", value); }
    public static void SetLOGIN(String value) { put("LOGIN", value); }
    public static void SetShowBannerAdType(String value) { put("ShowBannerAdType", value); }
    public static void SetShowNativeAdType(String value) { put("ShowNativeAdType", value); }
    public static void SetMyOwnBannerPhoto(String value) { put("MyOwnBannerPhoto", value); }
    public static void SetMyOwnNativeAdsPhoto(String value) { put("MyOwnNativeAdsPhoto", value); }
    public static void SetMyOwnBannerAdsClickLink(String value) { put("MyOwnBannerAdsClickLink", value); }
    public static void SetMyOwnNativeAdsClickLink(String value) { put("MyOwnNativeAdsClickLink", value); }
    public static void SetUvalid(String value) { put("Uvalid", value); }
    /**
     * Count is stored as an int under its own key. This class has no getter for it.
     */
    public static void SetCount(int value) { preferences.edit().putInt("Count", value).apply(); }

    public static String GetOAD() { return get("OAD"); }

    public static void SetFullAdsType(String value) { put("FullAdsType", value); }
    public static String GetFullAdsType() { return get("FullAdsType"); }

    public static void SetQUERKA(String value) { put("QUERKA", value); }
    public static String GetQUERKA() { return get("QUERKA"); }

    public static void SetPROXY_HOST(String value) { put("PROXY_HOST", value); }
    public static String GetPROXY_HOST() { return get("PROXY_HOST"); }

    public static void SetPORT(int value) { preferences.edit().putInt("PORT", value).apply(); }
    /**
     * Reads 0 when no port has been stored.
     */
    public static int GetPORT() { return preferences.getInt("PORT", 0); }

    public static void SetName(String value) { put("Name", value); }
    public static String GetName() { return get("Name"); }

    public static void SetMobNo(String value) { put("MobNo", value); }
    public static String GetMobNo() { return get("MobNo"); }

    public static void googleadsinit(Activity activity) {
        MobileAds.initialize(activity);
    }

    public static void loadBANNERMAIN(Activity activity, ViewGroup container) {
        // The unit id is read when the method is called, so a value stored later by the config
        // applies to the next banner.
        loadAdView(activity, container, get("BAD"));
    }

    public static void loadNATIVEMAIN(Activity activity, ViewGroup container) {
        // The native slot uses the same AdView path as the banner; only the stored unit id is
        // different.
        loadAdView(activity, container, get("NAD"));
    }

    private static void loadAdView(Activity activity, ViewGroup container, String adUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        // The view is added to the container before the request, so it fills in place once the ad
        // arrives.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadFULLADS(Activity activity) {
        // The stored IAD unit is loaded as an app-open ad. Only onAdLoaded is overridden, so a
        // failed load shows nothing.
        AppOpenAd.load(activity, get("IAD"), new AdRequest.Builder().build(), 1, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The ad is shown on the activity passed in when loading started.
                ad.show(activity);
            }
        });
    }

    public static void showIntestitialAds(Activity activity) {
        // Interstitial requests go through the same app-open load, using the same IAD unit.
        loadFULLADS(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Created, started and resumed each set this activity as current, so whichever of these
        // callbacks came last decides which activity is current.
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared only when the destroyed activity is still the current one.
        // Destroying an activity in the background leaves the front activity in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
