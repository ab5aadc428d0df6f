/*
 * Wraps a DWebView for an activity host. The constructor stores the view and an extra object, then
 * configures settings, both clients and a JavaScript bridge. Load events are reported to
 * WebApiManager with a stage number, and resources are served from ResCacheHelper when it has a
 * response. Dialogs in DialogRegistry are closed when a page starts and dismissed when it
 * finishes. destroy disables JavaScript, tears down the view and clears the chrome client
 * registered with WebApiManager.
 */
package app.web.view;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvotia.module.webapi.widget.DWebView;

import h.j.a.config.FailFastConfig;
import h.j.a.lifecycle.ActivityHost;
import app.common.web.WebBridgeBase;
import app.web.NativeJsBridge;
import app.rescache.ResCacheHelper;
import webapi.support.DialogRegistry;
import webapi.support.PhoneDialer;
import webapi.support.UserAgentHolder;
import webapi.support.WebApiManager;

public class WebPage extends WebBridgeBase implements WebViewDelegate {

  DWebView webView;

  private WebViewClient webViewClient = new WebViewClient() {

    @Override public boolean shouldOverrideUrlLoading(final WebView webView,
        final String url) {
      // Each navigation attempt is reported with stage 3 before PhoneDialer sees the URL; when
      // dialPhone returns true, the WebView does not load it.
      WebApiManager.getInstance().sendResult(host, url, 3);
      if (PhoneDialer.dialPhone(url)) {
        return true;
      }
      return super.shouldOverrideUrlLoading(webView, url);
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP) @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // Follows the same steps as the string overload, for the request-based callback.
      WebApiManager.getInstance()
          .sendResult(host, request.getUrl().toString(), 3);
      if (PhoneDialer.dialPhone(request.getUrl().toString())) {
        return true;
      }
      return super.shouldOverrideUrlLoading(view, request);
    }

    @Override public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
      // A non-null cached response is served in place of a network load; null falls back to the
      // default loading.
      WebResourceResponse resourceResponse = ResCacheHelper.buildWebResponse(url);
      if (resourceResponse != null) {
        return resourceResponse;
      }
      return super.shouldInterceptRequest(view, url);
    }

    @Override public WebResourceResponse shouldInterceptRequest(WebView view,
        WebResourceRequest request) {
      // Request-based twin of the overload above, keyed on the request's URL string.
      WebResourceResponse resourceResponse = ResCacheHelper.buildWebResponse(
          request.getUrl().toString());
      if (resourceResponse != null) {
        return resourceResponse;
      }
      return super.shouldInterceptRequest(view, request);
    }

    @Override public void onPageFinished(final WebView webView, final String url) {
      super.onPageFinished(webView, url);
      // Stage 2 is sent after the default handling, and then the host's registered dialogs are
      // dismissed.
      WebApiManager.getInstance().sendResult(host, url, 2);
      DialogRegistry.getInstance().dismiss(host);
    }

    @Override public void onReceivedError(final WebView webView, final int errorCode,
        final String description, final String failingUrl) {
      // The error description, not the failing URL, is sent with stage 4.
      WebApiManager.getInstance().sendResult(host, description, 4);
      super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override public void onPageStarted(final WebView webView, final String url,
        final Bitmap bitmap) {
      // The host's dialogs are closed before stage 1 is reported for the new URL.
      DialogRegistry.getInstance().close(host);
      WebApiManager.getInstance()
          .sendResult(host, url, 1);
      super.onPageStarted(webView, url, bitmap);
    }

    @Override public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
        SslError sslError) {
      Log.e("web123","x5"+ "onReceivedSslError:" + sslError.toString() );
      // Any SSL error cancels the load; the error itself is only logged.
      sslErrorHandler.cancel();
    }

    @Override public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
      super.doUpdateVisitedHistory(webView, s, b);
      // Each history update records its URL as the current page URL in WebApiManager.
      WebApiManager.getInstance().setPageUrl(s);
      timber.log.Timber.tag("webapi").d("==doUpdateVisitedHistory===" + s);
    }
  };

  /**
   * Passes this page to ChromeClient, which later reads its host and extra inside callbacks.
   */
  private WebChromeClient chromeClient = new ChromeClient(this);

  private Object extra;

  public WebPage(ActivityHost activityHost, DWebView webView, Object extra) {
    super(activityHost);
    this.webView = webView;
    this.extra = extra;

    initWebView();
  }

  public Object getExtra() {
    return this.extra;
  }

  /**
   * With a view present, JavaScript is switched off and history cleared before destroy; with a
   * null view those steps are skipped, but the registered chrome client is still cleared.
   */
  @Override public void destroy() {
    super.destroy();
    if (this.webView != null) {
      WebSettings webSettings = this.webView.getSettings();
      webSettings.setJavaScriptEnabled(false);
      this.webView.clearHistory();
      this.webView.destroy();
    }
    WebApiManager.getInstance().setChromeClient(null);
  }

  @Override public void loadData(String data, String mimeType, String encoding) {
    this.webView.loadData(data, mimeType, encoding);
  }

  @Override public void loadUrl(String url) {
    this.webView.loadUrl(url);
  }

  private void initWebView() {
    WebSettings webSettings = webView.getSettings();

    String ua = UserAgentHolder.getInstance().getUserAgent();
    // A non-empty custom agent is appended, after a space, to the view's default user agent
    // string.
    if (!TextUtils.isEmpty(ua)) {
      webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + ua);
    }

    // Web contents debugging follows the FailFastConfig flag through a static call.
    DWebView.setWebContentsDebuggingEnabled(FailFastConfig.failFast);
    this.webView.setWebViewClient(webViewClient);
    this.webView.setWebChromeClient(chromeClient);
    this.webView.disableJavascriptDialogBlock(true);
    // Exposes a NativeJsBridge bound to this page's host to page JavaScript, passing null as the
    // second argument.
    this.webView.addJavascriptObject(new NativeJsBridge(host), null);
  }
}
