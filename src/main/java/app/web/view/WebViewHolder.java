/*
 * Wraps whichever web view sits under R.id.webapi_web_view in the container. A DWebView gets a
 * WebPage delegate; any other view is cast to DX5WebView and gets an X5WebViewHolder. Loads go
 * through that delegate, while JS calls and back navigation go straight to the found view. The
 * extras map from WebViewRegistry is injected at construction, then removed and cleared on
 * destroy. Because that map is shared, the first holder destroyed empties it for all holders.
 */
package app.web.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.zenvotia.module.common.model.dsbridge.DSParams;
import com.zenvotia.module.webapi.widget.DWebView;
import com.zenvotia.module.webapi.widget.DX5WebView;

import h.j.a.lifecycle.ActivityHost;
import app.common.web.WebBridgeBase;
import com.cynebex.crm.R;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

import webapi.callback.ValueListener;
import webapi.support.WebViewRegistry;
import timber.log.Timber;

public class WebViewHolder extends WebBridgeBase implements WebViewDelegate {

    private WebViewDelegate delegate;
    private DWebView webView;
    private DX5WebView x5WebView;
    private Gson gson = new Gson();

    public WebViewHolder(ActivityHost host, View containerView, Object data) {
        super(host);
        View viewById = containerView.findViewById(R.id.webapi_web_view);
        // Any view that is not a DWebView takes the X5 branch and is cast to DX5WebView.
        if (viewById instanceof DWebView) {
            webView = (DWebView) viewById;
            delegate = new WebPage(host, webView, data);
            injectJsObjects(webView, null);
        } else {
            x5WebView = (DX5WebView) viewById;
            delegate = new X5WebViewHolder(host, x5WebView, data);
            injectJsObjects(null, x5WebView);
        }
    }

    @Override
    public void destroy() {
        //释放js
        clearJsObjects();
        super.destroy();
    }

    private void clearJsObjects() {
        Map<String, Object> extras = WebViewRegistry.getExtras();
        Iterator<Map.Entry<String, Object>> iterator = extras.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            if (webView != null) {
                webView.removeJavascriptObject(next.getKey());
            }
            if (x5WebView != null) {
                x5WebView.removeJavascriptObject(next.getKey());
            }
        }
        extras.clear();
    }

    @SuppressLint("JavascriptInterface")
    private void injectJsObjects(android.webkit.WebView webView, com.tencent.smtt.sdk.WebView x5WebView) {
        final Map<String, Object> extras = WebViewRegistry.getExtras();
        Iterator<Map.Entry<String, Object>> iterator = extras.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            String key = next.getKey();
            Object obj = next.getValue();
            if (webView != null) {
                // Each injected object resets the static weak reference to this view. With an
                // empty extras map, neither registry reference is updated.
                WebViewRegistry.webView = new WeakReference<>(webView);
                webView.addJavascriptInterface(obj, key);
            } else {
                WebViewRegistry.x5WebView = new WeakReference<>(x5WebView);
                x5WebView.addJavascriptInterface(obj, key);
            }
        }
        // The ready listener is called even when nothing was injected, receiving exactly one
        // non-null view: the DWebView or the X5 view.
        if (WebViewRegistry.getListener() != null) {
            WebViewRegistry.getListener().onWebViewReady(webView, x5WebView);
        }
    }

    /**
     * Serializes ds with Gson and passes the JSON as the single argument to the JS handler
     * invokeAsyn, with the reply delivered to callback. If neither view is set, nothing is sent
     * and callback is never called.
     */
    public void callAsync(DSParams ds, ValueListener<String> callback) {
        String syncStr = gson.toJson(ds);
        if (webView != null) {
            Timber.tag("webapi").d("==js Asyn=" + syncStr);
            webView.callHandler("invokeAsyn", new Object[]{syncStr}, callback);
        } else if (x5WebView != null) {
            Timber.tag("webapi").d("==js Asyn x5=" + syncStr);
            x5WebView.callHandler("invokeAsyn", new Object[]{syncStr}, callback);
        }
    }

    @Override
    public void loadData(String data, String format, String encoding) {
        // Empty or null values get defaults: loadData(html, null, "") loads html as text/html in
        // UTF-8.
        if (TextUtils.isEmpty(encoding)) {
            encoding = "UTF-8";
        }
        if (TextUtils.isEmpty(format)) {
            format = "text/html";
        }
        delegate.loadData(data, format, encoding);
    }

    @Override
    public void loadUrl(String url) {
        delegate.loadUrl(url);
    }

    /**
     * Same path as callAsync but through invokeSyn, with no reply callback.
     */
    public void callSync(DSParams ds) {
        String syncStr = gson.toJson(ds);
        if (webView != null) {
            Timber.tag("webapi").d("==js Syn=" + syncStr);
            webView.callHandler("invokeSyn", new Object[]{syncStr});
        } else if (x5WebView != null) {
            Timber.tag("webapi").d("==js Syn x5=" + syncStr);
            x5WebView.callHandler("invokeSyn", new Object[]{syncStr});
        }
    }

    /**
     * Returns true only when one of the views had history and stepped back; the DWebView is
     * checked first.
     */
    public boolean handleBack() {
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
