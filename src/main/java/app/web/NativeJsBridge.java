package app.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.zenvotia.module.common.model.dsbridge.DSParams;

import app.web.bridge.JsHandler;
import app.web.bridge.JsHandlerRegistry;
import h.j.a.lifecycle.ActivityHost;
import webapi.callback.CompletionCallback;

/**
 * The object a page calls: invokeSyn / invokeAsyn with a DSParams JSON ({"method": ...,
 * "params": {...}}) run the JS method registered under that name, on the main thread, for the
 * page's host.
 */
public class NativeJsBridge {
    private final ActivityHost host;
    private final Gson gson = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());

    public NativeJsBridge(ActivityHost host) {
        this.host = host;
    }

    @JavascriptInterface
    public String invokeSyn(String json) {
        final DSParams params = gson.fromJson(json, DSParams.class);
        final JsHandler handler = JsHandlerRegistry.getInstance().getHandler(params.method);
        if (handler != null) {
            main.post(() -> handler.handleSync(params, host));
        }
        return null;
    }

    @JavascriptInterface
    public void invokeAsyn(String json, final CompletionCallback<String> completion) {
        final DSParams params = gson.fromJson(json, DSParams.class);
        final JsHandler handler = JsHandlerRegistry.getInstance().getHandler(params.method);
        if (handler != null) {
            main.post(() -> handler.handleAsync(params, completion, host));
        }
    }
}
