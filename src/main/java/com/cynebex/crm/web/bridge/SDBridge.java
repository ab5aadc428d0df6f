/*
 * Connects a page's JavaScript bridge to the app's login cache, router and title bar by
 * implementing the SdBridgeCallback hooks. regist hands this callback and two WebViews to
 * JsBridgeHelper and subscribes to EventBus, and unregist undoes both using the stored views.
 * User-info requests are answered from UserRoleCache, turned into a map through a Gson round trip.
 * When no user is cached, onLogin parks the caller's handle and opens the login route, and
 * onLoginEvent answers and clears that handle later. onOpenPage maps two router paths to native
 * navigation.
 */
package com.cynebex.crm.web.bridge;

import android.app.Application;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zenvotia.jsbirdge.JsBridgeHelper;
import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.sdk.SimpleJsBridge;
import com.zenvotia.jsbirdge.sdk.auth.UserInfoHandle;
import com.zenvotia.jsbirdge.sdk.auth.UserLoginHandle;
import com.zenvotia.jsbirdge.sdk.interfaces.SdBridgeCallback;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;
import com.zenvotia.titlebar.SdTitlebar;
import com.cynebex.crm.model.UserRoleInfo;

import app.module.web.assistant.core.AssistantManager;
import app.crm.login.UserRoleCache;
import app.event.LoginSuccessEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SDBridge extends SdBridgeCallback {


    public SdTitlebar mSdTitlebar;

    public static final String SPLITE = ":::";
    public SimpleJsBridge mSimpleJsBridge;
    public WebView webView;
    public com.tencent.smtt.sdk.WebView webViewX5;


    @Override
    public void doBackPress() {

    }

    @Override
    public boolean onSwitchTab(String selectedTabId) {
        return false;
    }

    @Override
    public void onDoShare(ShareInfo mShareInfo) {

    }

    @Override
    public void onShareMenu(ShareMenuInfo mShareMenuInfo) {

    }

    @Override
    public void onBindMobile(UserInfoHandle mUserInfoHandle) {
        // Binding a phone number follows the same path as onLogin: a cached role is returned at
        // once, otherwise the login screen opens.
        onLogin(mUserInfoHandle);
    }

    @Override
    public void onGetUserInfo(UserInfoHandle mUserInfoHandle) {
        UserRoleInfo mUserRoleInfo = UserRoleCache.getUserRoleInfo();

        Gson gson = new Gson();
        // The role is serialized and read back as an untyped map. Gson reads numbers there as
        // Double, so an int field holding 5 reaches the page as 5.0. An empty cache yields the
        // text null, which becomes a null map.
        String jsonStr = gson.toJson(mUserRoleInfo);

        Map uInfo = gson.fromJson(jsonStr, HashMap.class);

        mUserInfoHandle.onSetUserInfo(uInfo);
    }

    @Override
    public boolean onIsLogin() {
        return UserRoleCache.hasUserRoleInfo();
    }

    /**
     * Holds at most one pending login caller. It is set only when onLogin finds no cached role and
     * cleared by onLoginEvent. A second onLogin before the event replaces it, so only the latest
     * caller is answered.
     */
    public UserInfoHandle mLoginUserInfoHandle;

    @Override
    public void onLogin(UserInfoHandle mUserInfoHandle) {

        // A cached role answers the caller immediately, without showing the login screen.
        if (UserRoleCache.hasUserRoleInfo()) {
            UserRoleInfo mUserRoleInfo = UserRoleCache.getUserRoleInfo();

            Gson gson = new Gson();
            String jsonStr = gson.toJson(mUserRoleInfo);

            Map uInfo = gson.fromJson(jsonStr, HashMap.class);
            mUserInfoHandle.onSetUserInfo(uInfo);
        } else {
            this.mLoginUserInfoHandle = mUserInfoHandle;
            // The answer arrives later through onLoginEvent, which is delivered only while regist
            // has this object registered with EventBus.
            AssistantManager.getInstance().build("/account/login").navigation();
        }
    }


    /**
     * 接收登录成功
     * 通知h5登录成功更新数据；登录取消时回传空数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginSuccessEvent event) {

        // Events with no pending caller, such as a login not started through onLogin, are dropped.
        if (mLoginUserInfoHandle == null) {
            return;
        }

        // Success answers with the freshly cached role, cancel answers null; both clear the
        // handle. Any other event name is ignored.
        if ("logins_success".equals(event.getEventName())) {
            UserRoleInfo mUserRoleInfo = UserRoleCache.getUserRoleInfo();

            Gson gson = new Gson();
            String jsonStr = gson.toJson(mUserRoleInfo);

            Map uInfo = gson.fromJson(jsonStr, HashMap.class);
            mLoginUserInfoHandle.onSetUserInfo(uInfo);
            mLoginUserInfoHandle = null;
        } else if ("logins_cancel".equals(event.getEventName())) {
            mLoginUserInfoHandle.onSetUserInfo(null);
            mLoginUserInfoHandle = null;
        }
    }

    @Override
    public void onLogout(UserLoginHandle mUserLoginHandle) {
        // The page is told of success before the app-side logout runs.
        mUserLoginHandle.onLoginout(true);
        AssistantManager.getInstance().logout();
    }

    @Override
    public void onRefreshToken(UserInfoHandle mUserInfoHandle) {
        // Token refresh reuses onLogin, so a cached role is handed back unchanged.
        onLogin(mUserInfoHandle);
    }

    @Override
    public boolean onOpenPage(SdRouter mSdRouter) {
        if ("/universal/page/web".equals(mSdRouter.getRouterPath())) {
            // Defaults to false, so the title bar shows unless the page passes isHideTitleBar.
            boolean isTitleBar = false;
            if (mSdRouter.getParam("isHideTitleBar") != null) {
                isTitleBar = (boolean) mSdRouter.getParam("isHideTitleBar");
            }

            AssistantManager.getInstance()
                    .build(mSdRouter.getRouterPath())
                    .withString("url", (String) mSdRouter.getParam("mUrl"))
                    .withBoolean("isHideTitleBar", isTitleBar)
                    .navigation();

            // true tells the bridge that this path was handled natively.
            return true;
        }


        if ("/xjy/page/orgdatatrent".equals(mSdRouter.getRouterPath())) {
            // The getParam default covers a missing key, and the isEmpty check also turns an empty
            // string into "0".
            String orgId = mSdRouter.getParam("orgId", "0");
            if (TextUtils.isEmpty(orgId)) {
                orgId = "0";
            }
            String tabId = mSdRouter.getParam("tabId", "0");
            if (TextUtils.isEmpty(tabId)) {
                tabId = "0";
            }
            String groupWays = mSdRouter.getParam("groupWays", "0");
            if (TextUtils.isEmpty(groupWays)) {
                groupWays = "0";
            }
            // A value that is no whole number opens nothing.
            try {
                // Example: orgId "12" and tabId "" become orgId 12 and trendType 0, because tabId
                // feeds trendType.
                AssistantManager.getInstance().build(mSdRouter.getRouterPath())
                        .withInt("orgId", Integer.parseInt(orgId))
                        .withString("orgName", mSdRouter.getParam("orgName", ""))
                        .withInt("groupWays", Integer.parseInt(groupWays))
                        .withString("startTime", mSdRouter.getParam("startTime", "0"))
                        .withString("endTime", mSdRouter.getParam("endTime", "0"))
                        .withInt("trendType", Integer.parseInt(tabId))
                        .navigation();
            } catch (NumberFormatException e) {
                return false;
            }
        }
        // Reached by unmatched paths and by the data-trend route after it navigates, and both
        // report false.
        return false;
    }

    public SimpleJsBridge getSimpleJsBridge() {
        return mSimpleJsBridge;
    }

    @Override
    public SdTitlebar getTitlebar() throws MethodNotImplementationException {
        // Whatever setSdTitlebar last stored, or null if it was never called.
        return mSdTitlebar;
    }


    /**
     * Static hook that passes the Application to JsBridgeHelper.init.
     */
    public static void init(Application application) {
        JsBridgeHelper.init(application);
    }

    /**
     * Stores both views so unregist can release the same pair. EventBus rejects a second
     * registration of one object, so call unregist before calling regist again.
     */
    public void regist(WebView mWebView, com.tencent.smtt.sdk.WebView mWebViewX5) {
        this.webView = mWebView;
        this.webViewX5 = mWebViewX5;
        mSimpleJsBridge = JsBridgeHelper.registSdBridge(mWebView, mWebViewX5, this);
        EventBus.getDefault().register(this);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public SDBridge setSdTitlebar(SdTitlebar mSdTitlebar) {
        this.mSdTitlebar = mSdTitlebar;
        return this;
    }


    public void unregist() {
        // Uses the views saved by regist, so it must follow regist.
        JsBridgeHelper.unregistSdBridge(webView, webViewX5);
        EventBus.getDefault().unregister(this);
    }
}
