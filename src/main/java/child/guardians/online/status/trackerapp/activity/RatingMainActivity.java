package child.guardians.online.status.trackerapp.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import child.guardians.online.status.trackerapp.utils.MyApp;

import com.startapp.sdk.adsbase.StartAppAd;

import wadog.LastSeenOnline.Notify.guardians.online.status.trackerapp.R;

public class RatingMainActivity extends Activity {
    @Override
    public final void onBackPressed() {
        StartAppAd.onBackPressed(getApplicationContext());
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rating_view_activity);
        MyApp.loadNATIVEMAIN(((MyApp) getApplicationContext()).getCurrentActivity(), (ViewGroup) findViewById(R.id.nativead));
        MyApp.loadBANNERMAIN(((MyApp) getApplicationContext()).getCurrentActivity(), (ViewGroup) findViewById(R.id.adview));
        // The ad is delayed by 300 ms. The Handler is created in onCreate, so it runs on the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                StartAppAd.showAd(RatingMainActivity.this.getApplicationContext());
            }
        }, 300L);
    }

    public void rating(View view) {
        Uri parse = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    public void showReport(View view) {
        startActivity(new Intent(this, DataActivity.class));
        // The full-screen ad is loaded after DataActivity has been started.
        MyApp.loadFULLADS(((MyApp) getApplicationContext()).getCurrentActivity());
    }
}
