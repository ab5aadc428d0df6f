/*
 * Receives page calls on the web view's JavaScript thread, parses the JSON parameters there into a
 * map, and posts the dispatch to the main looper, so each SdBridgeCallback method runs on the main
 * thread. dispatch maps the method name to one callback: some answer at once through reply, others
 * get a handle that calls reply later. reply turns the answer into JSON and runs
 * callbackName(json) in each web view that is set. The lifecycle methods forward resume, pause,
 * destroy and back presses from the activity to the views.
 */
package com.zenvotia.jsbirdge.sdk;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.sdk.auth.UserInfoHandle;
import com.zenvotia.jsbirdge.sdk.interfaces.SdBridgeCallback;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;
import com.zenvotia.jsbirdge.JsBridgeHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The page SDK's object in a web view (window.sdJsBridge). A page calls
 * call(method, paramsJson, callbackName); the app's SdBridgeCallback answers on the main thread,
 * and the answer goes back as callbackName(answerJson).
 * Methods: getUserInfo, isLogin, login, bindMobile, refreshToken, logout, openPage {path, ...},
 * back, switchTab {tabId}, share, shareMenu, setTitle {title}.
 */
public class SimpleJsBridge {
    /**
     * The JavaScript global name under which JsBridgeHelper adds and removes this object.
     */
    public static final String NAME = "sdJsBridge";

    private final WebView webView;
    private final com.tencent.smtt.sdk.WebView x5WebView;
    private final SdBridgeCallback callback;
    // the page's whole numbers stay whole (5, not 5.0)
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /**
     * JavascriptInterface methods are called off the main thread, so call posts through this
     * handler to move dispatch onto the UI thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public SimpleJsBridge(WebView webView, com.tencent.smtt.sdk.WebView x5WebView, SdBridgeCallback callback) {
        this.webView = webView;
        this.x5WebView = x5WebView;
        this.callback = callback;
    }

    @JavascriptInterface
    @SuppressWarnings("unchecked")
    public void call(final String method, final String params, final String callbackName) {
        // Parsing happens on the calling thread before the post; a null params string gives an
        // empty map, so lookups such as path return null.
        final Map<String, Object> args = params == null ? new HashMap<String, Object>() : gson.fromJson(params, Map.class);
        main.post(() -> dispatch(method, args, callbackName));
    }

    private void dispatch(String method, Map<String, Object> params, final String callbackName) {
        // A single handle serves every user-info method: whatever map the app passes, or null, is
        // sent back to the same callback name.
        UserInfoHandle userInfo = info -> reply(callbackName, info);
        switch (method) {
            case "getUserInfo":
                callback.onGetUserInfo(userInfo);
                break;
            case "isLogin":
                // isLogin answers at once with the callback's return value, giving for example
                // callbackName(true).
                reply(callbackName, callback.onIsLogin());
                break;
            case "login":
                callback.onLogin(userInfo);
                break;
            case "bindMobile":
                callback.onBindMobile(userInfo);
                break;
            case "refreshToken":
                callback.onRefreshToken(userInfo);
                break;
            case "logout":
                // logout answers later, with the boolean the app reports through the handle.
                callback.onLogout(success -> reply(callbackName, success));
                break;
            case "openPage":
                // The whole params map travels with the path, so the router also sees the path key
                // itself.
                reply(callbackName, callback.onOpenPage(new SdRouter((String) params.get("path"), params)));
                break;
            case "back":
                // back gets no reply, and neither do share and shareMenu.
                callback.doBackPress();
                break;
            case "switchTab":
                reply(callbackName, callback.onSwitchTab((String) params.get("tabId")));
                break;
            case "share":
                // Turning the map into JSON and back converts it into the ShareInfo type.
                callback.onDoShare(gson.fromJson(gson.toJson(params), ShareInfo.class));
                break;
            case "shareMenu":
                callback.onShareMenu(gson.fromJson(gson.toJson(params), ShareMenuInfo.class));
                break;
            case "setTitle":
                // The default SdBridgeCallback throws here, so a callback without a title bar
                // answers false, and one with a title bar sets the title and answers true.
                try {
                    callback.getTitlebar().setTitle((String) params.get("title"));
                    reply(callbackName, true);
                } catch (MethodNotImplementationException e) {
                    reply(callbackName, false);
                }
                break;
            default:
                // An unknown method still answers, with JSON null, so the page's callback runs
                // with null.
                reply(callbackName, null);
        }
    }

    private void reply(String callbackName, Object answer) {
        // An empty or missing callback name means the page wants no answer, so no script is run.
        if (callbackName == null || callbackName.isEmpty()) {
            return;
        }
        // Example: callback name "cb" with answer true gives the script cb(true); a map gives
        // cb({...}) and null gives cb(null).
        String script = callbackName + "(" + gson.toJson(answer) + ")";
        // Each view that is set gets the script, both when both are set.
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
        if (x5WebView != null) {
            x5WebView.evaluateJavascript(script, null);
        }
    }

    public void onCreateByAct() {
    }

    public void onResumeByAct() {
        // Resume and pause go to whichever views are set.
        if (webView != null) {
            webView.onResume();
        }
        if (x5WebView != null) {
            x5WebView.onResume();
        }
    }

    public void onPauseByAct() {
        if (webView != null) {
            webView.onPause();
        }
        if (x5WebView != null) {
            x5WebView.onPause();
        }
    }

    public void onStopByAct() {
    }

    public void onDestoryByAct() {
        // Takes the bridge off both views by its name.
        JsBridgeHelper.unregistSdBridge(webView, x5WebView);
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean onBackPressedByAct() {
        // The system view is checked first; the X5 view is asked only when the system view is
        // absent or has no history.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (x5WebView != null && x5WebView.canGoBack()) {
            x5WebView.goBack();
            return true;
        }
        return false;
    }
}
