/*
 * Configures an X5 DX5WebView and relays its events to app-wide singletons. The WebViewClient
 * reports page start, finish, URL override and legacy error to WebApiManager.sendResult, closes or
 * dismisses the host's dialogs in DialogRegistry, hands phone links to PhoneDialer, and serves
 * requests from ResCacheHelper when it has a cached response. The chrome client defers JS alerts
 * and prompts to a client registered on WebApiManager, forwards progress and titles, and opens the
 * webapi/file_choose assistant for uploads, returning picked URIs through the X5 ValueCallback.
 * The constructor applies settings and clients; destroy tears the view down and clears the shared
 * chrome client.
 */
package app.web.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zenvotia.module.webapi.widget.DX5WebView;
import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.rescache.ResCacheHelper;
import app.web.callback.ProgressListener;

import h.j.a.config.FailFastConfig;
import h.j.a.lifecycle.ActivityHost;
import app.common.web.WebBridgeBase;
import h.j.a.rx.RxSubscriber;
import app.module.web.assistant.core.AssistantManager;
import app.module.web.assistant.call.AssistantViewBuilder;
import app.module.web.assistant.call.ParamsCallback;
import app.web.NativeJsBridge;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import webapi.support.DialogRegistry;
import webapi.support.PhoneDialer;
import webapi.support.UserAgentHolder;
import webapi.support.WebApiManager;
import timber.log.Timber;

public class X5WebViewHolder extends WebBridgeBase implements WebViewDelegate {
    private DX5WebView webView;
    /**
     * An opaque payload, sent along with each received page title to WebApiManager.emit.
     */
    private Object data;
    private WebChromeClient chromeClient = new X5ChromeClient();
    /**
     * In these callbacks, host means the holder's inherited host. In onReceivedHttpAuthRequest,
     * the String parameter named host shadows it.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
            super.doUpdateVisitedHistory(webView, url, isReload);
            // Every history update, reloads included, records the URL as the current page URL in
            // WebApiManager.
            WebApiManager.getInstance().setPageUrl(url);
            Timber.tag("webapi").d("==doUpdateVisitedHistory=x5==" + url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request, Bundle extraData) {
            // A non-null cached response from ResCacheHelper is served in place of the network
            // load; otherwise X5's default handling applies.
            WebResourceResponse webResourceResponse = ResCacheHelper.buildTbsResponse(request.getUrl().toString());
            if (webResourceResponse != null) {
                return webResourceResponse;
            }
            return super.shouldInterceptRequest(view, request, extraData);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse webResourceResponse = ResCacheHelper.buildTbsResponse(request.getUrl().toString());
            if (webResourceResponse != null) {
                return webResourceResponse;
            }
            // Falls back to the superclass's String-URL overload, not the request overload.
            return super.shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            // sendResult receives code 1 here, 2 from onPageFinished, 3 from both URL overrides
            // and 4 from the legacy onReceivedError.
            WebApiManager.getInstance().sendResult(host, url, 1);
            // Page starts call close on the host's dialog, while page finishes call dismiss.
            DialogRegistry.getInstance().close(host);
            super.onPageStarted(webView, url, bitmap);
            Log.e("web123", "x5onPageStarted:" + url);
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            WebApiManager.getInstance().sendResult(host, str, 2);
            DialogRegistry.getInstance().dismiss(host);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            WebApiManager.getInstance().sendResult(host, webResourceRequest.getUrl().toString(), 3);
            // Returning true when PhoneDialer.dialPhone accepts the URL stops the view from
            // loading it. Code 3 has already been reported either way.
            if (PhoneDialer.dialPhone(webResourceRequest.getUrl().toString())) {
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The older String overload follows the same flow: report code 3, then try the dialer.
            WebApiManager.getInstance().sendResult(host, url, 3);
            if (PhoneDialer.dialPhone(url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            WebResourceResponse webResourceResponse = ResCacheHelper.buildTbsResponse(url);
            if (webResourceResponse != null) {
                return webResourceResponse;
            }
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public void onLoadResource(WebView webView, String s) {
            super.onLoadResource(webView, s);
            Log.e("web123", "x5onLoadResource:" + s);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            Log.e("web123", "x5onReceivedHttpAuthRequest:" + realm);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.e("web123", "x5onReceivedSslError:" + error.toString());
            // Any SSL error cancels the request instead of proceeding, and the superclass is not
            // called.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.e("web123", "x5onReceivedError:" + error.toString());
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            super.onReceivedHttpError(view, request, response);
            Log.e("web123", "x5Override:" + response.toString());
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
            Log.e("web123", "x5onReceivedClientCertRequest:" + request.toString());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only this legacy overload reports an error result (code 4), and it passes the
            // description, not the failing URL. The request-based overload above only logs.
            WebApiManager.getInstance().sendResult(host, description, 4);
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.e("web123", "x5onReceivedError:" + failingUrl);
        }
    };

    public X5WebViewHolder(ActivityHost host, DX5WebView webView, Object data) {
        super(host);
        this.webView = webView;
        this.data = data;
        // Settings and clients are applied here, so they are in place before any loadUrl or
        // loadData call.
        initWebView();
    }


    @Override
    public void destroy() {
        super.destroy();
        if (webView != null) {
            // JavaScript is disabled and history cleared before the view is destroyed; after this
            // the holder cannot load anything.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.destroy();
        }
        // Clears the app-wide alert and prompt client, so later X5 pages use default dialog
        // handling until a new one is set.
        WebApiManager.getInstance().setX5ChromeClient(null);
    }

    @Override
    public void loadData(String data, String format, String encoding) {
        // The arguments are passed through unchanged; WebViewHolder.loadData fills in the defaults
        // before calling here.
        webView.loadData(data, format, encoding);
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // Appends the configured agent to the view's own agent, so a default D and a configured A
        // give "D A". An empty configured agent leaves the default untouched.
        String userAgent = UserAgentHolder.getInstance().getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            userAgent = settings.getUserAgentString() + " " + userAgent;
            settings.setUserAgentString(userAgent);
        }
        // Web contents debugging is switched on or off by FailFastConfig.failFast, through a
        // static call on DX5WebView.
        DX5WebView.setWebContentsDebuggingEnabled(FailFastConfig.failFast);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        webView.disableJavascriptDialogBlock(true);
        // NativeJsBridge, bound to this holder's host, is added with a null namespace argument.
        webView.addJavascriptObject(new NativeJsBridge(host), null);
    }

    /**
     * Chrome client that checks WebApiManager on each callback, so a client registered later still
     * takes effect for this view.
     */
    class X5ChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // When a client is registered on WebApiManager, it handles the alert fully, and its
            // return value goes back to X5 unchanged.
            if (WebApiManager.getInstance().getX5ChromeClient() != null) {
                return WebApiManager.getInstance().getX5ChromeClient().onJsAlert(view, url, message, result);
            }
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (WebApiManager.getInstance().getX5ChromeClient() != null) {
                return WebApiManager.getInstance().getX5ChromeClient().onJsPrompt(view, url, message, defaultValue, result);
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            ProgressListener progressListener = WebApiManager.getInstance().getProgressListener();
            if (progressListener != null) {
                // The listener is looked up on each change, so only the listener registered at
                // that moment receives the value.
                progressListener.onProgress(i);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            // Each received title is emitted together with the holder's data object before the
            // default handling runs.
            WebApiManager.getInstance().emit(s, data);
            super.onReceivedTitle(webView, s);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            int length = acceptTypes != null ? acceptTypes.length : 0;
            ArrayList<String> accept_types = new ArrayList<>();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    if (!TextUtils.isEmpty(acceptTypes[i])) {
                        accept_types.add(acceptTypes[i]);
                    }
                }
                Timber.tag("webapi").d("==onShowFileChooser=accpetType==" + accept_types + ", fileChooserParams.getMode() = " + fileChooserParams.getMode());
            }
            // Returning true hands the ValueCallback to MultiFileChooserCallback, which must
            // answer it. If building or starting the assistant throws, the default chooser handles
            // the request instead.
            try {
                AssistantViewBuilder assistantViewBuilder = AssistantManager.getInstance().build("webapi/file_choose");
                assistantViewBuilder.withParam("accept_types", accept_types);
                // multiple is true only for MODE_OPEN_MULTIPLE.
                assistantViewBuilder.withBoolean("multiple", fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
                assistantViewBuilder.startForResult(new MultiFileChooserCallback(valueCallback));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
            String[] split = !TextUtils.isEmpty(s) ? s.split(",") : null;
            int length = split != null ? split.length : 0;
            ArrayList<String> accept_types = new ArrayList<>();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        accept_types.add(split[i]);
                    }
                }
                Timber.tag("webapi").d("==onShowFileChooser=accpetType=x5=" + accept_types);
            }
            try {
                AssistantViewBuilder assistantViewBuilder = AssistantManager.getInstance().build("webapi/file_choose");
                assistantViewBuilder.withParam("accept_types", accept_types);
                // The single-file path passes no multiple flag and answers the callback with one
                // Uri.
                assistantViewBuilder.startForResult(new FileChooserCallback(valueCallback));
                // Returning here skips the superclass fallback, which runs only when the assistant
                // call throws.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.openFileChooser(valueCallback, s, s1);
        }

        /**
         * Connects the assistant's result observable to the single-Uri ValueCallback captured when
         * the chooser opened.
         */
        class FileChooserCallback implements ParamsCallback<Observable<List<Uri>>> {

            private ValueCallback callback;

            FileChooserCallback(ValueCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onResult(Observable<List<Uri>> listRxObservable) {
                // Subscribing starts delivery; the subscriber reaches the ValueCallback through
                // this outer callback object.
                listRxObservable.subscribe(new FileChooserSubscriber(this));
            }

            class FileChooserSubscriber extends RxSubscriber<List<Uri>> {

                  /**
                   * Points back to the enclosing callback, whose own callback field is the X5
                   * ValueCallback.
                   */
                  FileChooserCallback callback;

                 FileChooserSubscriber(FileChooserCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void onData(List<Uri> uris) {
                    super.onData(uris);
                    if (uris != null && uris.size() > 0) {
                        // Only the first picked Uri is delivered: a list of three URIs sends just
                        // the first. An empty or null list answers null.
                        this.callback.callback.onReceiveValue(uris.get(0));
                    } else {
                        this.callback.callback.onReceiveValue(null);
                    }
                }
            }
        }

        /**
         * Connects the assistant's result observable to the multi-file ValueCallback, answering
         * with a Uri array.
         */
        class MultiFileChooserCallback implements ParamsCallback<Observable<List<Uri>>> {

            private ValueCallback callback;

            MultiFileChooserCallback(ValueCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onResult(Observable<List<Uri>> listRxObservable) {
                listRxObservable.subscribe(new MultiFileChooserSubscriber(this));
            }

            class MultiFileChooserSubscriber extends RxSubscriber<List<Uri>> {

                private MultiFileChooserCallback callback;

                MultiFileChooserSubscriber(MultiFileChooserCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void onData(List<Uri> uris) {
                    super.onData(uris);
                    if (uris != null && uris.size() > 0) {
                        // The list is copied into an array of the same size, so three URIs become
                        // one Uri[3] passed in a single call.
                        Uri[] urisArr = new Uri[uris.size()];
                        uris.toArray(urisArr);
                        this.callback.callback.onReceiveValue(urisArr);
                    } else {
                        // An empty or null result answers null rather than an empty array.
                        this.callback.callback.onReceiveValue(null);
                    }
                }
            }
        }
    }
}
