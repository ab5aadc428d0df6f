/*
 * Sends the user to the login page and clears cached user state. navigateToLogin uses request code
 * 100; navigateToLoginWithCode stores its code in the shared static field, which launchLogin
 * passes on when it navigates.
 */
package app.crm.login;

import android.app.Activity;
import android.content.Intent;

import com.cynebex.crm.login.SdCrmLoginActivity;

import lib.common.base.manager.LifecycleManager;
import app.user.UserInfoCache;
import app.module.web.assistant.core.AssistantManager;
import app.event.NoticeEvent;

public class LoginNavigator {

    /**
     * Shared by all calls; navigateToLoginWithCode sets it before the login page is opened.
     */
    public static int requestCode = -1;

    public static void launchLogin() {
        Activity activity = LifecycleManager.getInstance().getCurrentActivity();
        // Nothing happens when no current activity is known; the new-task and clear-task flags
        // together clear the existing task's activities.
        if (activity != null) {
            AssistantManager.getInstance().build("/account/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(activity, requestCode);
        }
    }


    /**
     * 跳转到登录界面
     *
     * @param needTip 为 true 且登录页未显示时打开登录页
     */
    public static void navigateToLogin(boolean needTip) {
        navigateToLoginWithCode(needTip, 100);
    }

    public static void navigateToLoginWithCode(boolean needTip, int requestCode) {
        LoginNavigator.requestCode = requestCode;
        // 如果 LoginActivity 已经存在了，就不要重新打开了
        if (needTip) {
            if (!SdCrmLoginActivity.isResumed) {
                launchLogin();
            }
        }
        // The notice post and both cache clears run whether or not the login page was opened,
        // including when needTip is false.
        NoticeEvent.post();
        UserInfoCache.getInstance().clear();
        UserRoleCache.clearUserRoleInfo();
    }
}
