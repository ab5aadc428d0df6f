package com.cynebex.crm;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The web engine's part, which Robolectric's WebView leaves out: for the url a web view was last
 * asked to load, it puts the url into the view's history, tells the view's clients that the page
 * started, fetches the page, asks the client for each css/js resource the page links (fetching it
 * when the client has none), reports the page's title to its chrome client, if it has one, and
 * that the page finished.
 */
public final class WebEngine {
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL);
    private static final Pattern RESOURCE = Pattern.compile("(?:href|src)=\"([^\"]+\\.(?:css|js))\"");

    private WebEngine() {
    }

    public static void load(WebView view) {
        String url = shadowOf(view).getLastLoadedUrl();
        WebViewClient client = shadowOf(view).getWebViewClient();
        shadowOf(view).pushEntryToHistory(url);
        client.onPageStarted(view, url, null);
        // the engine reports what follows later, while the main thread goes on
        ShadowLooper.idleMainLooper();
        try {
            String html = new String(fetch(url), StandardCharsets.UTF_8);
            Matcher resource = RESOURCE.matcher(html);
            while (resource.find()) {
                String resourceUrl = URI.create(url).resolve(resource.group(1)).toString();
                WebResourceResponse cached = client.shouldInterceptRequest(view, request(resourceUrl));
                if (cached == null) {
                    fetch(resourceUrl);
                }
            }
            Matcher title = TITLE.matcher(html);
            if (title.find() && shadowOf(view).getWebChromeClient() != null) {
                shadowOf(view).getWebChromeClient().onReceivedTitle(view, title.group(1).trim());
            }
        } catch (IOException e) {
            client.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.getMessage(), url);
        }
        ShadowLooper.idleMainLooper();
        client.onPageFinished(view, url);
    }

    /** The user taps a link: the client may take it, else the view navigates to it. */
    public static void click(WebView view, String url) {
        if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request(url))) {
            view.loadUrl(url);
        }
    }

    /**
     * The page's script calls its bridge object: window._dsbridge.call(name,
     * '{"data": {"method": method, "params": params}[, "_dscbstub": "onNativeAnswer"]}'), name
     * being invokeSyn or invokeAsyn (which answers by calling the page's onNativeAnswer).
     */
    public static String callBridge(WebView view, String name, String method, String paramsJson) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
        java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        org.json.JSONObject dsParams = new org.json.JSONObject().put("method", method).put("params", new org.json.JSONObject(paramsJson));
        org.json.JSONObject arg = new org.json.JSONObject().put("data", dsParams.toString());
        if (name.equals("invokeAsyn")) {
            arg.put("_dscbstub", "onNativeAnswer");
        }
        return (String) call.invoke(bridge, name, arg.toString());
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getInputStream().readAllBytes();
        } finally {
            connection.disconnect();
        }
    }

    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return false;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
