/*
 * Login screen, routed at "/account/login", that shows a white navigation bar with a back arrow
 * and hands its bound root layout and the injected push message to a LoginPresenter. The static
 * isResumed flag turns true in resumeHelper and false in destroyBindings.
 */
package com.cynebex.crm.login;

import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cynebex.crm.R;
import com.cynebex.crm.common.activity.SdCrmNavigationActivity;
import com.cynebex.crm.common.viewholder.SDChouNavigationHolder;
import com.cynebex.crm.model.message.PushTransmitMessage;

import app.login.LoginPresenter;
import com.zenvotia.module.base.annotation.Route;

/**
 * @Description: 描述：登录页
 */
@Route(path = "/account/login")
public class SdCrmLoginActivity extends SdCrmNavigationActivity {
    /**
     * Static, so one value is shared by every instance of this activity, and the last one to
     * resume or destroy its bindings sets it.
     */
    public static boolean isResumed;
    public PushTransmitMessage pushMessage;
    @BindView(R.id.fl_root_view)
    public LinearLayout mFlRootView;
    public LoginPresenter loginHelper;

    public final void initNavigation() {
        navigationHolder.setBackVisible(true);
        navigationHolder.setDividerVisible(false);
        navigationHolder.setLlRootBackground(android.R.color.white);
        navigationHolder.setNavigationListener(new SDChouNavigationHolder.NavigationListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                // A tap on the bar's back arrow is handled exactly like the system back button.
                onBackPressed();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.sdcrm_activity_login;
    }

    @Override
    public void initView() {
        initNavigation();
        // mFlRootView must already be bound here; if pushMessage was not filled in, the presenter
        // receives null.
        this.loginHelper = new LoginPresenter(activityHelper, mFlRootView);
        loginHelper.setPushMessage(pushMessage);
    }

    @Override
    public void destroyBindings() {
        super.destroyBindings();
        isResumed = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the presenter whatever pushMessage holds now, because nothing in this class reads
        // the new intent. loginHelper is null if initView has not run yet.
        loginHelper.setPushMessage(pushMessage);
    }

    @Override
    public void resumeHelper() {
        super.resumeHelper();
        isResumed = true;
    }
}
