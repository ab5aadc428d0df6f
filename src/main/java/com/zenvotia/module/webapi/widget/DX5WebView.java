package com.zenvotia.module.webapi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import webapi.callback.ValueListener;

/**
 * DWebView on the X5 web view: the same bridge between the page and the added Java objects.
 */
public class DX5WebView extends WebView {
    private final JsBridge bridge = new JsBridge((script, result) ->
            evaluateJavascript(script, result == null ? null : result::accept));
    private boolean javascriptDialogBlock = true;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public DX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(bridge, JsBridge.NAME);
    }

    public void addJavascriptObject(Object object, String namespace) {
        bridge.addObject(object, namespace);
    }

    public void removeJavascriptObject(String namespace) {
        bridge.removeObject(namespace);
    }

    public void callHandler(String method, Object[] args, ValueListener<String> handler) {
        bridge.callHandler(method, args, handler);
    }

    public void callHandler(String method, Object[] args) {
        bridge.callHandler(method, args, null);
    }

    /** Whether the page's alert, confirm and prompt dialogs wait for the user. */
    public void disableJavascriptDialogBlock(boolean disable) {
        javascriptDialogBlock = !disable;
    }
}
