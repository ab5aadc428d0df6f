/*
 * Shows a bare web page with a back button and a title, both taken from the launching Intent's
 * "title" and "url" extras. onCreate binds the views, sets a transparent status bar, sets up the
 * WebView settings and loads the url. onDestroy clears the WebView's cache, history, form data and
 * SSL choices.
 */
package com.cynebex.crm.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynebex.crm.R;

import lib.base.core.listener.SafeClickListener;

/**
 * 简洁的web
 */
public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.navigation_back)
    public FrameLayout mNavigationBack;
    @BindView(R.id.navigation_title)
    public TextView mNavigationTitle;
    @BindView(R.id.mWebView)
    public WebView mWebView;

    public String title;
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is drawn translucent over the content and tinted transparent, so the
        // layout shows beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        setContentView(R.layout.sdcrm_activity_simple_web);
        ButterKnife.bind(this);
        // Each key is read only when present, so a missing extra leaves title or url null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
            }
            if (bundle.containsKey("url")) {
                url = bundle.getString("url");
            }
        }

        // The back button closes the screen rather than stepping back through the WebView history.
        mNavigationBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                WebViewActivity.this.finish();
            }
        });
        mNavigationTitle.setText(title);
        WebSettings settings = mWebView.getSettings();
        // Every load goes to the network, and the HTTP cache is not used.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // No chrome client opens new windows, so a link or script asking for one loads here.
        settings.setSupportMultipleWindows(false);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            // URL of the most recent page start, used to detect links that point back to that same
            // page.
            public String currentUrl;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentUrl = url;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String pageUrl) {
                // A link to the page that last started, say currentUrl "a" and link "a", is
                // reloaded into this view and reported as handled. Any other URL goes to the
                // default WebViewClient, which returns false so the WebView loads it itself.
                if ((currentUrl != null && currentUrl.equals(pageUrl))) {
                    view.loadUrl(pageUrl);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, pageUrl);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the cached files on disk, not only those in memory.
        mWebView.clearCache(true);
        mWebView.clearHistory();

        mWebView.clearFormData();

        mWebView.clearSslPreferences();
    }
}
