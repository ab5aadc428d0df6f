/*
 * Hosts a web page fragment built through AssistantManager for mUrl, with a SdTitlebar above it
 * whose title follows the titles the web layer reports for that fragment. When WebViewRegistry
 * reports the page's WebViews, onWebViewReady creates an SDBridge. From then on the create, pause,
 * resume, stop and destroy callbacks are forwarded to the bridge's JS side, and that side gets
 * first say on back presses. EventBus events toggle the action bar and finish the screen on
 * logout. destroyBindings undoes the bridge, EventBus registration, title subscription and
 * registry listener.
 */
package com.cynebex.crm.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zenvotia.base.fragment.BaseV4Fragment;
import com.zenvotia.base.watermark.WaterMarkView;
import com.zenvotia.jsbirdge.sdk.page.ISdTitlebar;
import com.zenvotia.titlebar.SdTitlebar;
import com.cynebex.crm.R;
import com.cynebex.crm.common.activity.SdCrmBaseActivity;
import com.cynebex.crm.web.bridge.SDBridge;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.bridge.NativeBridgeInit;
import app.event.NavBarVisibilityEvent;
import app.event.LogoutEvent;
import app.crm.ui.StatusBarHelper;
import base.util.DimenUtils;
import app.crm.login.WatermarkHelper;
import h.j.a.rx.RxSubscriber;
import lib.common.base.util.AppUtils;
import app.http.rx.RxSchedulers;
import com.zenvotia.module.base.annotation.Route;
import app.module.web.assistant.core.AssistantManager;
import app.module.web.assistant.call.AssistantViewBuilder;
import webapi.support.WebViewRegistry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

@Route(path = "/universal/page/web")
public class WebActiviy extends SdCrmBaseActivity implements WebViewRegistry.WebViewListener, ISdTitlebar {
    @BindView(R.id.water_view)
    public WaterMarkView mWaterView;
    @BindView(R.id.ll_root)
    public LinearLayout mLlRoot;
    @BindView(R.id.ll_web_actionbar)
    public LinearLayout mLlWebActionbar;

    @BindView(R.id.fl_root_view)
    public FrameLayout mFlRootView;

    public String mUrl;

    public String title;

    public boolean hideTitleBar = false;

    /**
     * Also serves as the tag that title reports are matched against, so reports from other web
     * fragments are ignored.
     */
    public BaseV4Fragment mWebFragment;

    /**
     * Refreshed after every title report, and compared by the back icon handler.
     */
    public String mCurrentPageUrl;

    public SdTitlebar titlebar;

    /**
     * Null until onWebViewReady runs, which is why every lifecycle forward checks it first.
     */
    public SDBridge bridge;

    /**
     * Held so destroyBindings can stop title updates once the activity is torn down.
     */
    public Disposable titleDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.sdcrm_activity_web;
    }

    @Override
    public SdTitlebar getTitlebar() {
        return titlebar;
    }

    @Override
    public void initView() {
        WatermarkHelper.applyWatermark(mWaterView.getWaterMarkDrawUtils());

        // mUrl must already be injected from the Intent at this point, since it is copied into the
        // fragment's arguments here.
        mWebFragment = (BaseV4Fragment) AssistantManager.getInstance().build("/webapi/web_frag")
                .withString("url", mUrl)
                .navigation();
        replaceFragment(R.id.frag_content, mWebFragment);

        (titlebar = new SdTitlebar(this))
                .setBackIcon(R.mipmap.sdcrm_common_arrow_back)
                .setCloseIconVisiable(false);
        // Index 0 puts the titlebar ahead of any other children of the action bar layout.
        mLlWebActionbar.addView(titlebar, 0);

        StatusBarHelper.applyStatusBarHeight(titlebar.getStatusBar());

        titlebar.setBackIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On this one page the back icon does nothing. On every other page it takes the
                // same path as the system back key, including the bridge and refresh checks.
                if ("https://www.fundraise.example/bd/knowledge/detail".equals(mCurrentPageUrl)) {
                    return;
                }
                WebActiviy.this.onBackPressed();
            }
        });

        // An empty container placed at the right edge of the titlebar, vertically centred with a
        // 15dp right margin. Nothing is added to it here.
        LinearLayout ll = new LinearLayout(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(0,0, DimenUtils.dpToPx(this, 15.0F),0);

        titlebar.getRlRoot().addView(ll, layoutParams);

        titlebar.setActionBarVisiable(true);

        NativeBridgeInit.initBridge(activityHelper);

        // The route returns an Observable of maps that carry a "tag" (the fragment that reported)
        // and a "title".
        AssistantViewBuilder assistantViewBuilder = AssistantManager.getInstance().build("webapi/getReceivedTitle");
        assistantViewBuilder.withParam("tag", mWebFragment);
        Observable observable = (Observable) assistantViewBuilder.navigation();
        // ioToMainTransformer delivers onData on the main thread, which lets it touch titlebar
        // directly.
        titleDisposable = (Disposable) observable.compose(RxSchedulers.ioToMainTransformer()).subscribeWith(new RxSubscriber<Map<String, Object>>() {
            @Override
            public void onData(Map<String, Object> map) {
                super.onData(map);
                if (map != null) {
                    Object tag = map.get("tag");
                    if (mWebFragment.equals(tag)) {
                        String pageTitle = (String) map.get("title");
                        // The page title is shown only if it is non-empty, differs from a fixed
                        // string, and the Intent title is none of the data board strings.
                        // Otherwise the Intent title stays. For example, an Intent title equal to
                        // the compare string keeps that title even when the page reports "Report".
                        if (!TextUtils.isEmpty(pageTitle) && !"案例CRM".equals(pageTitle) && !AppUtils.getString(R.string.sdcrm_databoad_realtime).equals(title) && !AppUtils.getString(R.string.sdcrm_databoad_realtime).equals(title) && !AppUtils.getString(R.string.sdcrm_databoad_compare).equals(title) && !AppUtils.getString(R.string.sdcrm_databoad_download).equals(title)) {
                            titlebar.setTitle(pageTitle);
                        } else {
                            titlebar.setTitle(title);
                        }
                    }
                }

                // Runs for every emission, including null maps and reports from other fragments.
                mCurrentPageUrl = (String)AssistantManager.getInstance().build("webapi/cur_page_url").navigation();
            }
        });

        // The registry holds a single static listener, so this activity replaces any earlier one
        // until destroyBindings clears it.
        WebViewRegistry.setListener(this);
    }

    /**
     * For example, ADJUST_RESIZE combined with a hidden-state flag masks down to ADJUST_RESIZE and
     * returns true, while ADJUST_PAN returns false.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 软键盘模式为 adjustResize 时返回 true
        int softInputMode = this.getWindow().getAttributes().softInputMode;
        // Only the adjust bits are compared; any soft-input state bits are ignored.
        return (softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public void destroyBindings() {
        // The bridge is told first, before super tears down the base bindings.
        if (bridge != null) {
            if (bridge.getSimpleJsBridge() != null) {
                bridge.getSimpleJsBridge().onDestoryByAct();
            }
            bridge.unregist();
        }
        super.destroyBindings();

        // Matches the register call in onCreate; the title subscription and the static registry
        // listener are released after it.
        EventBus.getDefault().unregister(this);
        if (titleDisposable != null) {
            titleDisposable.dispose();
        }

        WebViewRegistry.setListener(null);
    }

    @Override
    public void pauseHelper() {
        super.pauseHelper();
        if (bridge != null) {
            if (bridge.getSimpleJsBridge() != null) {
                bridge.getSimpleJsBridge().onPauseByAct();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final boolean shouldInterceptBack() {
        return false;
    }

    /**
     * Checks run in order, and the first that claims the press stops it. The JS bridge returning
     * true wins, then shouldInterceptBack (always false here). Next, a fragment with refresh
     * enabled swallows the press, and only then does the default back run.
     */
    @Override
    public void onBackPressed() {
        if (bridge != null) {
            if (bridge.getSimpleJsBridge() != null) {
                boolean flag = bridge.getSimpleJsBridge().onBackPressedByAct();
                if (flag) {
                    return;
                }
            }
        }

        if (shouldInterceptBack()) {
            return;
        }

        if (mWebFragment != null) {
            if (mWebFragment.isRefreshEnabled()) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and unregistered in destroyBindings. The NavBarVisibilityEvent
        // handler uses titlebar, which exists only once initView has run.
        EventBus.getDefault().register(this);

        super.onCreate(savedInstanceState);

        // Forwards only if a bridge already exists, since the bridge is created later, in
        // onWebViewReady.
        if (bridge != null) {
            if (bridge.getSimpleJsBridge() != null) {
                bridge.getSimpleJsBridge().onCreateByAct();
            }
        }
    }

    /**
     * Delivered on the main thread, so the titlebar can be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NavBarVisibilityEvent navBarVisibilityEvent) {
        titlebar.setActionBarVisiable(navBarVisibilityEvent.isVisible());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void resumeHelper() {
        super.resumeHelper();
        if (bridge != null) {
            if (bridge.getSimpleJsBridge() != null) {
                bridge.getSimpleJsBridge().onResumeByAct();
            }
        }
    }

    @Override
    public void stopHelper() {
        super.stopHelper();
        if (bridge != null) {
            if (bridge.getSimpleJsBridge() != null) {
                bridge.getSimpleJsBridge().onStopByAct();
            }
        }
    }

    /**
     * Receives both the platform WebView and the second WebView type, and registers the new bridge
     * on both.
     */
    @Override
    public void onWebViewReady(WebView systemWebView, com.tencent.smtt.sdk.WebView tencentWebView) {
        bridge = new SDBridge(){
            @Override
            public void doBackPress() {
                super.doBackPress();
                // A back request from the page runs the full onBackPressed chain, so the JS side
                // is asked again before the activity closes.
                WebActiviy.this.onBackPressed();
            }
        };
        // titlebar is created in initView, so the bridge gets null if the WebViews are reported
        // earlier.
        bridge.setSdTitlebar(titlebar);
        bridge.regist(systemWebView, tencentWebView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent logoutEvent) {
        finish();
    }
}
