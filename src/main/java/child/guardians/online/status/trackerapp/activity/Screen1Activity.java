package child.guardians.online.status.trackerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import child.guardians.online.status.trackerapp.utils.AdsDialog;
import child.guardians.online.status.trackerapp.utils.AppOpenManager;
import child.guardians.online.status.trackerapp.utils.MyApp;

import com.startapp.sdk.adsbase.StartAppAd;

import wadog.LastSeenOnline.Notify.guardians.online.status.trackerapp.R;

public class Screen1Activity extends AppCompatActivity {
    public void back(View view) {
        onBackPressed();
    }

    public void next(View view) {
        // For ads type "4", AdsDialog is given the target class. The return stops
        // AddnumberActivity from also being started directly below.
        if (MyApp.GetFullAdsType().equalsIgnoreCase("4")) {
            AdsDialog adsDialog = new AdsDialog(((MyApp) getApplicationContext()).getCurrentActivity(), false, AddnumberActivity.class);
            adsDialog.show();
            return;
        }
        MyApp.loadFULLADS(((MyApp) getApplicationContext()).getCurrentActivity());
        startActivity(new Intent(((MyApp) getApplicationContext()).getCurrentActivity(), AddnumberActivity.class));
    }

    @Override
    public final void onBackPressed() {
        StartAppAd.onBackPressed(getApplicationContext());
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_screen1);
        getSupportActionBar().hide();
        // An app-open ad is requested each time this screen is created.
        AppOpenManager appOpenManager = new AppOpenManager((MyApp) getApplicationContext());
        appOpenManager.showAdIfAvailable();
        MyApp.loadNATIVEMAIN(((MyApp) getApplicationContext()).getCurrentActivity(), (ViewGroup) findViewById(R.id.nativead));
        MyApp.loadBANNERMAIN(((MyApp) getApplicationContext()).getCurrentActivity(), (ViewGroup) findViewById(R.id.adview));
    }
}
