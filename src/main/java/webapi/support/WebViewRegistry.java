/*
 * Static holders for the current standard and X5 web views. The views are kept through weak
 * references, so they do not stop collection. It also holds a listener for when a web view is
 * ready and a shared map of extras.
 */
package webapi.support;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WebViewRegistry {

    public static WeakReference<WebView> webView;
    public static WeakReference<com.tencent.smtt.sdk.WebView> x5WebView;

    public static WebViewListener listener;

    public static Map<String, Object> extras = new HashMap<>();

    public static WebViewListener getListener() {
        return listener;
    }

    public static Map<String, Object> getExtras() {
        return extras;
    }

    public static void setListener(WebViewListener listener) {
        WebViewRegistry.listener = listener;
    }

    public interface WebViewListener {

        void onWebViewReady(WebView webView, com.tencent.smtt.sdk.WebView x5WebView);

    }
}
