/*
 * Registers a SimpleJsBridge under SimpleJsBridge.NAME on whichever of a system WebView and an X5
 * WebView is given, and removes it by the same name. init stores the Application in a public
 * static field for other code to read.
 */
package com.zenvotia.jsbirdge;

import android.annotation.SuppressLint;
import android.app.Application;
import android.webkit.WebView;

import com.zenvotia.jsbirdge.sdk.SimpleJsBridge;
import com.zenvotia.jsbirdge.sdk.interfaces.SdBridgeCallback;

/**
 * Puts the page SDK's bridge into a web view (system or X5) and takes it out again.
 */
public class JsBridgeHelper {
    public static Application application;

    public static void init(Application app) {
        application = app;
    }

    @SuppressLint("JavascriptInterface")
    public static SimpleJsBridge registSdBridge(WebView webView, com.tencent.smtt.sdk.WebView x5WebView, SdBridgeCallback callback) {
        // A single bridge object serves both views, so when both are given its replies go to both.
        SimpleJsBridge bridge = new SimpleJsBridge(webView, x5WebView, callback);
        if (webView != null) {
            webView.addJavascriptInterface(bridge, SimpleJsBridge.NAME);
        }
        if (x5WebView != null) {
            x5WebView.addJavascriptInterface(bridge, SimpleJsBridge.NAME);
        }
        return bridge;
    }

    /**
     * Removal is by name only, so whatever object is registered under that name goes; null views
     * are skipped.
     */
    public static void unregistSdBridge(WebView webView, com.tencent.smtt.sdk.WebView x5WebView) {
        if (webView != null) {
            webView.removeJavascriptInterface(SimpleJsBridge.NAME);
        }
        if (x5WebView != null) {
            x5WebView.removeJavascriptInterface(SimpleJsBridge.NAME);
        }
    }
}
