/*
 * Welcome screen with ads and navigation. onCreate fills the native and banner ad containers.
 * start moves on to Screen1Activity, either through a full-screen AdsDialog or after asking MyApp
 * to load a full-screen ad. The other click handlers pass rate, more-apps and share to A_Common or
 * open PrivacyActivity. Ads and the Screen1Activity intent use the activity MyApp reports as
 * current, not this instance directly.
 */
package child.guardians.online.status.trackerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import child.guardians.online.status.trackerapp.utils.A_Common;
import child.guardians.online.status.trackerapp.utils.AdsDialog;
import child.guardians.online.status.trackerapp.utils.MyApp;

import com.startapp.sdk.adsbase.StartAppAd;

import androidx.appcompat.app.AppCompatActivity;

import wadog.LastSeenOnline.Notify.guardians.online.status.trackerapp.R;

public class WelcomeActivity extends AppCompatActivity {


    @Override
    public final void onBackPressed() {
        // StartAppAd is given the application context before the default back handling runs.
        StartAppAd.onBackPressed(getApplicationContext());
        super.onBackPressed();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        getSupportActionBar().hide();

        // Both ad calls receive the container views found in this layout, so activity_welcome must
        // define nativead and adview.
        MyApp.loadNATIVEMAIN(((MyApp) getApplicationContext()).getCurrentActivity(), (ViewGroup) findViewById(R.id.nativead));
        MyApp.loadBANNERMAIN(((MyApp) getApplicationContext()).getCurrentActivity(), (ViewGroup) findViewById(R.id.adview));
    }
    public void start(View view) {
        // Ad type "4", in any letter case, routes navigation through AdsDialog, which opens
        // Screen1Activity only when its exit button is tapped. The dialog is built
        // non-cancellable, so back does not close it. Any other value loads a full-screen ad and
        // starts Screen1Activity at once.
        if(MyApp.GetFullAdsType().equalsIgnoreCase("4")){
            new AdsDialog(((MyApp) getApplicationContext()).getCurrentActivity(), false, Screen1Activity.class).show();

        }else{
            MyApp.loadFULLADS(((MyApp) getApplicationContext()).getCurrentActivity());

            Intent intent = new Intent(((MyApp) getApplicationContext()).getCurrentActivity(), Screen1Activity.class);
            startActivity(intent);
        }
    }

    public void rate(View view) {
        A_Common.rateApp(this);
    }

    public void more(View view) {
        A_Common.moreapp(this);
    }

    public void share(View view) {
        A_Common.shareApp(this);
    }

    public void privacy(View view) {
        Intent intent = new Intent(this, PrivacyActivity.class);
        startActivity(intent);
    }
}
