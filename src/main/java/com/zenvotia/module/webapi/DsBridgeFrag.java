/*
 * Fragment that hosts a web page at route "/webapi/web_frag". The injector fills its public fields
 * from route arguments. initViews builds a load-timeout handler and a WebViewHolder, registers
 * both under fragmentHelper, and loads either a URL or inline data. onDestroyView removes those
 * registrations. Each lifecycle callback is forwarded to pageListener when one is set.
 */
package com.zenvotia.module.webapi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotia.base.fragment.BaseV4Fragment;

import app.core.feature.common.text.TextCheck;
import com.zenvotia.module.base.annotation.Route;
import com.cynebex.crm.R;
import app.web.bridge.JsHandlerRegistry;
import app.web.callback.FragmentLifecycle;
import webapi.support.DialogRegistry;
import webapi.support.WebApiManager;
import webapi.support.X5Manager;
import app.web.view.LoadTimeoutHandler;
import app.web.view.WebViewHolder;

@Route(path = "/webapi/web_frag")
public class DsBridgeFrag extends BaseV4Fragment {
    public String url;
    public boolean hideLoading;
    public long hideLoadingDelay;
    public String data;
    public String mimeType;
    public String encoding;
    /**
     * This default only survives if the injector is not run; injection replaces it with false when
     * the argument is absent.
     */
    public boolean x5Enable = true;

    public FragmentLifecycle pageListener;

    public WebViewHolder webView;

    @Override
    public boolean isRefreshEnabled() {
        // The listener gets the first chance. If it returns true, that is the result, and the
        // WebView is not asked. Otherwise the result is true only if the holder exists and
        // handleBack() returns true.
        if (pageListener != null) {
            boolean isBack = pageListener.onBackPressedByFra();
            if (isBack) {
                return isBack;
            }
        }

        return webView != null && webView.handleBack();
    }

    @Override
    public void initViews() {
        // The timeout handler is registered under fragmentHelper before the WebView exists. Its
        // interval is hideLoadingDelay, which is 0 when the argument is absent.
        LoadTimeoutHandler timeoutHandler = new LoadTimeoutHandler(fragmentHelper);
        DialogRegistry.getInstance().register(fragmentHelper, timeoutHandler);
        timeoutHandler.setPaused(false);
        timeoutHandler.setInterval(hideLoadingDelay);

        webView = new WebViewHolder(fragmentHelper, rootView, this);

        // The session is stored under the same fragmentHelper key that onDestroyView later
        // removes.
        JsHandlerRegistry.getInstance().putSession(fragmentHelper, webView);

        // A non-empty url takes precedence over data. When both are empty, nothing is loaded.
        if (!TextCheck.isEmpty(url)) {
            webView.loadUrl(url);
        }else if (!TextCheck.isEmpty(data)){
            webView.loadData(data, mimeType, encoding);
        }

        // The helper receives a window-focus-gained call only when hideLoading is false.
        if (!hideLoading) {
            fragmentHelper.onWindowFocusChanged(true);
        }
    }

    @Override
    public int getLayoutId() {
        // The X5 layout is chosen only when the flag is on and X5Manager reports it is
        // initialized; otherwise the standard WebView layout is used.
        if (x5Enable && X5Manager.isInitialized()) {
            return R.layout.webapi_x5_webview_activity;
        }
        return R.layout.webapi_webview_activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The listener is told after the base class has created the view.
        if (pageListener != null) {
            pageListener.onCreateViewByFra();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops this page's entries, keyed by fragmentHelper, from each registry so that no destroyed
        // view stays reachable.
        DialogRegistry.getInstance().unregister(fragmentHelper);
        WebApiManager.getInstance().unregister(fragmentHelper);
        JsHandlerRegistry.getInstance().removeSession(fragmentHelper);
        if (pageListener != null) {
            pageListener.onDestoryViewByFra();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (pageListener != null) {
            pageListener.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (pageListener != null) {
            pageListener.onPauseByFra();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageListener != null) {
            pageListener.onResumeByFra();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (pageListener != null) {
            pageListener.onStartByFra();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (pageListener != null) {
            pageListener.onStopByFra();
        }
    }
}
