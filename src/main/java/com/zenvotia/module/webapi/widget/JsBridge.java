/*
 * Keeps the added objects in a map by namespace. The web view registers one bridge under NAME and
 * supplies an Evaluator. The page's requests come in through call, and callHandler sends scripts
 * out through that Evaluator. Asynchronous replies are posted to the main thread before they are
 * evaluated.
 */
package com.zenvotia.module.webapi.widget;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import webapi.callback.CompletionCallback;
import webapi.callback.ValueListener;

/**
 * The bridge between a page and the Java objects added to its web view (DWebView, DX5WebView).
 * The page calls window._dsbridge.call("[namespace.]method", '{"data": ..., "_dscbstub": "cb"}'):
 * a Java method(String) answers at once, a method(String, CompletionCallback) answers later by
 * calling the page's function cb. Native code calls a page function with callHandler.
 */
final class JsBridge {
    static final String NAME = "_dsbridge";

    /** Runs JavaScript on the page and hands its result on. */
    interface Evaluator {
        void evaluate(String script, ValueListener<String> result);
    }

    private final Map<String, Object> objects = new HashMap<>();
    private final Evaluator evaluator;
    private final Handler main = new Handler(Looper.getMainLooper());

    JsBridge(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    void addObject(Object object, String namespace) {
        // A null namespace is stored under the empty key, which call uses for method names without
        // a dot.
        objects.put(namespace == null ? "" : namespace, object);
    }

    void removeObject(String namespace) {
        objects.remove(namespace == null ? "" : namespace);
    }

    void callHandler(String method, Object[] args, ValueListener<String> listener) {
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                array.put(arg);
            }
        }
        String argList = array.toString();
        // The args become a JSON array with its outer brackets cut off, so fn with [1,"a"] runs
        // fn(1,"a") and no args run fn().
        evaluator.evaluate(method + "(" + argList.substring(1, argList.length() - 1) + ")", listener);
    }

    @JavascriptInterface
    public String call(String methodName, String argStr) {
        // The last dot splits the name: "a.b.fn" looks up namespace "a.b" and method fn, while
        // "fn" uses the empty namespace.
        int dot = methodName.lastIndexOf('.');
        Object target = objects.get(dot < 0 ? "" : methodName.substring(0, dot));
        String name = methodName.substring(dot + 1);
        JSONObject result = new JSONObject();
        try {
            JSONObject arg = new JSONObject(argStr == null ? "{}" : argStr);
            // A JSON object or number in data reaches the method as its text; absent or null data
            // arrives as null.
            final String data = arg.isNull("data") ? null : arg.get("data").toString();
            final String callback = arg.optString("_dscbstub", null);
            Method method = target == null ? null : findMethod(target, name, callback != null);
            if (method == null) {
                return result.put("code", -1).put("data", "method " + methodName + " not found").toString();
            }
            if (callback != null) {
                // Returns code 0 at once; each later reply is quoted as a JavaScript string and
                // run as cb(value) on the main thread.
                method.invoke(target, data, (CompletionCallback<String>) value -> main.post(() ->
                        evaluator.evaluate(callback + "(" + JSONObject.quote(value) + ")", null)));
                return result.put("code", 0).toString();
            }
            // A null return leaves data out, since JSONObject.put drops a key whose value is null.
            return result.put("code", 0).put("data", method.invoke(target, data)).toString();
        } catch (JSONException | ReflectiveOperationException e) {
            // A malformed argStr or an exception thrown by the method ends here as code -1 with
            // the exception text.
            return "{\"code\":-1,\"data\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
    }

    /**
     * Only public methods annotated with JavascriptInterface and taking exactly these parameters
     * are found; anything else reads as not found.
     */
    private static Method findMethod(Object target, String name, boolean async) {
        try {
            Method method = async ? target.getClass().getMethod(name, String.class, CompletionCallback.class)
                    : target.getClass().getMethod(name, String.class);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
