/*
 * Full-screen dialog that shows a web page and delays the way out. The exit button appears only 8
 * seconds after construction, and tapping it dismisses the dialog and starts the activity class
 * given to the constructor. The page address comes from MyApp. It is loaded directly, or after
 * ProxyUtils points the WebView at the host and port MyApp supplies. show and dismiss check the
 * showing state first, so repeated calls do nothing.
 */
package child.guardians.online.status.trackerapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import wadog.LastSeenOnline.Notify.guardians.online.status.trackerapp.R;

public class AdsDialog {

    private Dialog dialog;

    public AdsDialog(final Activity activity, boolean iscancellabel, Class aClass) {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(iscancellabel);
        dialog.setContentView(R.layout.ad_web_qureka);

        WebView ads = (WebView) dialog.findViewById(R.id.web);
        ProgressBar progressBar = dialog.findViewById(R.id.pb);
        Button btnExit = (Button) dialog.findViewById(R.id.btnExit);
        Button btnwait = (Button) dialog.findViewById(R.id.btnwait);
        // After 8000 ms the waiting button is hidden and the exit button shown. The no-argument
        // Handler binds to the calling thread's looper, so the constructor must run on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnExit.setVisibility(View.VISIBLE);
                btnwait.setVisibility(View.GONE);
            }
        }, 8000);

        ads.getSettings().setJavaScriptEnabled(true);
        ads.setWebChromeClient(new WebChromeClient());
        // The progress bar is shown on every page start, including redirects, and hidden on every
        // finish.
        ads.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);            }

        });
        try {
            // A host value of "no", in any case, skips the proxy. Otherwise any previous proxy is
            // cleared before the new one is set, and the page is loaded whichever result setProxy
            // returns.
            if (MyApp.GetPROXY_HOST().equalsIgnoreCase("no")) {
                ads.loadUrl(MyApp.GetQUERKA());
            } else {
                ProxyUtils.clearProxy(ads);
                boolean isset = ProxyUtils.setProxy(ads, MyApp.GetPROXY_HOST(), MyApp.GetPORT());
                if (isset == true) {
                    ads.loadUrl(MyApp.GetQUERKA());
                } else {
                    ads.loadUrl(MyApp.GetQUERKA());
                }
            }

        } catch (Exception ex) {
            // Any exception on the proxy path, such as a null host from MyApp, falls back to
            // loading the page without setting a proxy.
            ex.printStackTrace();
            ads.loadUrl(MyApp.GetQUERKA());
        }

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed and the target class is started with the constructor's
                // activity as context. Nothing finishes that activity, so it stays on the back
                // stack.
                dismiss();
                Intent intent = new Intent(activity, aClass);
                activity.startActivity(intent);
            }
        });

    }

    public void dismiss() {

        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public void show() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
