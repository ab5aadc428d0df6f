package com.zenvotia.module.webapi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import webapi.callback.ValueListener;

/**
 * A system web view whose page can call the Java objects added to it (see JsBridge), and whose
 * page functions native code can call.
 */
public class DWebView extends WebView {
    private final JsBridge bridge = new JsBridge((script, result) ->
            evaluateJavascript(script, result == null ? null : result::accept));
    private boolean javascriptDialogBlock = true;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public DWebView(Context context, AttributeSet attrs) {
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
