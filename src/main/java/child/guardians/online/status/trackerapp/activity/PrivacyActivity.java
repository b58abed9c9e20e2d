package child.guardians.online.status.trackerapp.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import wadog.LastSeenOnline.Notify.guardians.online.status.trackerapp.R;

/**
 * Shows the privacy policy page in a WebView, so it needs a network connection.
 */
public class PrivacyActivity extends AppCompatActivity {

    public WebView webView;

    /**
     * Unlike the other screens, back here shows no ad first.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        WebView webView = (WebView) findViewById(R.id.wvPrivacyPolicy);
        this.webView = webView;
        webView.loadUrl("https://sites.google.com/view/status-tracker-policy/home");
    }
}
