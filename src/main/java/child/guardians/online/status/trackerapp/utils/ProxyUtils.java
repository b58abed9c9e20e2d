/*
 * Sets and clears a proxy override for WebView traffic through the androidx ProxyController, but
 * only when the installed WebView reports PROXY_OVERRIDE support. setProxy returns false when the
 * feature is missing, so the caller can tell that nothing changed.
 */
package child.guardians.online.status.trackerapp.utils;

import android.webkit.WebView;

import androidx.webkit.ProxyConfig;
import androidx.webkit.ProxyController;
import androidx.webkit.WebViewFeature;

/**
 * Routes the app's WebViews through a proxy where the installed WebView supports proxy override.
 */
public class ProxyUtils {

    public static boolean setProxy(WebView webView, String host, int port) {
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
            return false;
        }
        // The single rule is host and port joined by a colon; for example, proxy.example and 8080
        // give proxy.example:8080.
        ProxyConfig config = new ProxyConfig.Builder().addProxyRule(host + ":" + port).build();
        // Runnable::run runs the completion callback on the thread that calls it, and the callback
        // does nothing.
        ProxyController.getInstance().setProxyOverride(config, Runnable::run, () -> { });
        return true;
    }

    public static void clearProxy(WebView webView) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
            ProxyController.getInstance().clearProxyOverride(Runnable::run, () -> { });
        }
    }
}
