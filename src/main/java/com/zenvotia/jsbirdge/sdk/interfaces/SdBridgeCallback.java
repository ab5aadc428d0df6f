/*
 * Gives the bridge a single object for all page requests: subclasses implement each abstract
 * method, and SimpleJsBridge calls them on the main thread. Methods that take a handle answer
 * later through it, and methods returning a boolean answer at once with their return value.
 * getTitlebar is the one method with a default: it throws MethodNotImplementationException, which
 * the bridge turns into a false answer to setTitle.
 */
package com.zenvotia.jsbirdge.sdk.interfaces;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.sdk.auth.UserInfoHandle;
import com.zenvotia.jsbirdge.sdk.auth.UserLoginHandle;
import com.zenvotia.jsbirdge.sdk.page.ISdTitlebar;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;
import com.zenvotia.titlebar.SdTitlebar;

/**
 * What the app does for a page's SDK calls (see SimpleJsBridge).
 */
public abstract class SdBridgeCallback implements ISdTitlebar {

    public abstract void doBackPress();

    /**
     * The return value goes straight back to the page as the switchTab answer.
     */
    public abstract boolean onSwitchTab(String selectedTabId);

    public abstract void onDoShare(ShareInfo shareInfo);

    public abstract void onShareMenu(ShareMenuInfo shareMenuInfo);

    public abstract void onBindMobile(UserInfoHandle handle);

    public abstract void onGetUserInfo(UserInfoHandle handle);

    public abstract boolean onIsLogin();

    public abstract void onLogin(UserInfoHandle handle);

    public abstract void onLogout(UserLoginHandle handle);

    public abstract void onRefreshToken(UserInfoHandle handle);

    /**
     * The return value goes straight back to the page as the openPage answer.
     */
    public abstract boolean onOpenPage(SdRouter router);

    @Override
    public SdTitlebar getTitlebar() throws MethodNotImplementationException {
        // Subclasses with a title bar override this; otherwise setTitle answers false.
        throw new MethodNotImplementationException("getTitlebar");
    }
}
