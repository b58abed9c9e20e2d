package child.guardians.online.status.trackerapp.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import child.guardians.online.status.trackerapp.utils.A_Common;
import child.guardians.online.status.trackerapp.utils.AppOpenManagerReUse;
import child.guardians.online.status.trackerapp.utils.Global;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import app.ui.AppConfigCallback;

import wadog.LastSeenOnline.Notify.guardians.online.status.trackerapp.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        // The ad SDK is initialised before its splash is disabled and before any ads are
        // requested.
        StartAppSDK.init(this, getString(R.string.start_app_aduint), false);
        StartAppAd.disableSplash();
        // With no network, only a toast is shown; no config is fetched and the splash stays.
        if (A_Common.isNetworkConnected(this)) {
            AppOpenManagerReUse appOpenManager = new AppOpenManagerReUse(getApplication());
            // The config URL can be overridden by the trackerapp.config.url system property; the
            // response goes to AppConfigCallback.
            Global.initRetrofit(this).login3(System.getProperty("trackerapp.config.url", "https://drive.google.com/uc?export=download&id=DRIVE_FILE_ID")).enqueue(new AppConfigCallback(this));
            return;
        }
        Toast.makeText(this, "Your internet off. plz enable.", Toast.LENGTH_SHORT).show();
    }
}
