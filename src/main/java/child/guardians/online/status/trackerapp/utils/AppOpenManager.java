/*
 * Loads and shows app-open ads for the whole process. The constructor registers for activity
 * callbacks, so currentActivity follows the latest created, started or resumed activity. fetchAd
 * requests an ad, and a successful load immediately calls showAdIfAvailable. A failed load falls
 * back to MyApp's interstitial. After the ad is shown and dismissed, the held ad is cleared and
 * the next one fetched, so load, show and dismiss repeat as a cycle.
 */
package child.guardians.online.status.trackerapp.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.lifecycle.LifecycleObserver;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

  private static final String LOG_TAG = "AppOpenManager";
  private AppOpenAd appOpenAd = null;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  /**
   * Static, so the showing flag is shared by every instance of this class.
   */
  private static boolean isShowingAd = false;
  private static AppOpenManager appOpenManager=null;
  private final MyApp myApplication;
  /**
   * Null when no tracked activity is alive; see onActivityDestroyed.
   */
  private Activity currentActivity;

  public AppOpenManager(MyApp myApplication) {
    this.myApplication = myApplication;

    this.myApplication.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

  }

  private AdRequest getAdRequest() {
    return new AdRequest.Builder().build();
  }


    /** Request an ad. */
  public void fetchAd(){
    // Returns early only when a loaded ad is held. A request still in flight does not stop a
    // second request.
    if (isAdAvailable()) {
      return;
    }

    // The ad unit id is read from MyApp on every fetch, so changes there take effect on the next
    // request.
    String google=MyApp.GetOAD();


    loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {

              @Override
              public void onAdLoaded(AppOpenAd ad) {

                appOpenAd = ad;

                // Showing straight from the load callback means each successful load is displayed
                // as soon as it arrives, provided an activity is current.
                showAdIfAvailable();
              }

              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {

                // The interstitial is requested on whatever currentActivity holds at failure time,
                // which may be null.
                MyApp.showIntestitialAds(currentActivity);

              }
            };

    AdRequest request = getAdRequest();
    AppOpenAd.load(myApplication, google, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }


  public boolean isAdAvailable() {

    return appOpenAd != null;
  }

  public void showAdIfAvailable() {

    // An empty ad unit id stops here, before anything is shown and without fetching.
    if(MyApp.GetOAD().equals("")){
      return;
    }
    // When an ad is held but no activity is current, the else branch calls fetchAd, which returns
    // at once. The ad then waits for the next call.
    if (!isShowingAd && isAdAvailable() && currentActivity != null) {
      Log.d(LOG_TAG, "Will show ad.");

      FullScreenContentCallback fullScreenContentCallback =
              new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {

                  // The ad must be cleared before fetchAd, because fetchAd returns early while
                  // appOpenAd is non-null.
                  appOpenAd = null;
                  isShowingAd = false;

                  fetchAd();

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {}

                @Override
                public void onAdShowedFullScreenContent() {
                  isShowingAd = true;
                }
              };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      appOpenAd.show(currentActivity);

    } else {
      Log.d(LOG_TAG, "Can not show ad.");
      fetchAd();

    }

  }


  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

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
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {

    // Only the tracked activity is cleared. Destroying some other activity keeps the current
    // reference.
    if (currentActivity == activity) {
      currentActivity = null;
    }

  }
}
