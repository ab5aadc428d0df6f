/*
 * Acts as the AppCompat counterpart of the plain base activity. onCreate sets a one-time global
 * toast style, creates the ActivityHost helper and may finish early; otherwise it builds and binds
 * the content view and calls initView. When the assistant is enabled, the content is wrapped
 * twice, first in a tips view and then in a drawer. Start, resume and pause are final and funnel
 * through overridable *Helper methods, while stop and destroy follow the same pattern but can be
 * overridden. Outside FailFastConfig.failFast, helper exceptions are printed and the super call
 * still runs.
 */
package com.zenvotia.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.style.ToastBlackStyle;

import androidx.fragment.app.FragmentTransaction;

import com.hjq.toast.ToastUtils;
import h.j.a.config.FailFastConfig;
import h.j.a.lifecycle.ActivityHost;
import h.j.a.lifecycle.SplashGate;
import lib.common.base.manager.LifecycleManager;
import lib.common.base.util.ImmersiveUtils;
import lib.common.base.util.StatusBarUtils;
import app.module.web.assistant.core.AssistantManager;
import app.module.web.assistant.call.AssistantViewBuilder;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    /**
     * Process-wide flag, set on the first onCreate, so ToastUtils is initialised with the custom
     * style only once across all activities.
     */
    public static boolean sToastInitialized;
    public ActivityHost activityHelper;
    public Unbinder butterKnifeUnbinder;

    public BaseAppCompatActivity() {
        getClass().getSimpleName();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public boolean isImmersiveEnabled() {
        return false;
    }

    public boolean isStatusBarEnabled() {
        return false;
    }

    public void onDelegateToggle(boolean loading) {
    }

    public void prepareViews() {
    }

    /**
     * When true, an activity launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes immediately in
     * onCreate instead of building its views.
     */
    public boolean shouldFinishOnLaunch() {
        return false;
    }

    /**
     * Replaces whatever fragment is in the container. It uses commit rather than
     * commitAllowingStateLoss, so calling it after the activity state is saved throws.
     */
    public void replaceFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerViewId, fragment);
        transaction.commit();
    }

    public View inflateContentView() {
        // Inflates with this activity as context and no parent, so the XML root's layout params
        // are not resolved against a container.
        return LayoutInflater.from(this).inflate(getLayoutId(), null);
    }

    public void destroyBindings() {
        Unbinder unbinder = this.butterKnifeUnbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
        this.activityHelper.onDestroy(this);
    }

    public void pauseHelper() {
        this.activityHelper.onPause();
    }

    public void resumeHelper() {
        this.activityHelper.onResume();
    }

    public void startHelper() {
        this.activityHelper.onStart();
    }

    public void stopHelper() {
        this.activityHelper.onStop();
    }

    /**
     * Returns the plain layout when the assistant is disabled. Otherwise the layout is wrapped in
     * a tips view labelled "ActivityApt : " plus the simple class name, and stays unwrapped if
     * that navigation returns null. The result is then handed to the drawer builder, whose
     * navigation result is returned as is.
     */
    public View createViewWithTips() {
        View inflateContentView = inflateContentView();
        if (!AssistantManager.getInstance().isEnabled()) {
            return inflateContentView;
        }
        AssistantViewBuilder tipsBuilder = AssistantManager.getInstance().build("assistant/tips_view");
        tipsBuilder.withParam("view_content", inflateContentView);
        tipsBuilder.withString("tips", "ActivityApt : " + getClass().getSimpleName());
        tipsBuilder.withBoolean("is_activity", true);
        View view = (View) tipsBuilder.navigation();
        if (view != null) {
            inflateContentView = view;
        }
        AssistantViewBuilder drawerBuilder = AssistantManager.getInstance().build("assistant/main_drawer");
        drawerBuilder.withParam("view_content", inflateContentView);
        return (View) drawerBuilder.navigation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.activityHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs for the first created activity only. The style uses a 15 sp text size converted to
        // pixels and white text.
        if (!sToastInitialized) {
            sToastInitialized = true;
            ToastUtils.init(getApplication(), new ToastBlackStyle(getApplication()) {
                @Override
                public int getTextSize() {
                    return sp2px(15.0f);
                }

                @Override
                public int getTextColor() {
                    return Color.WHITE;
                }

                @Override
                public int getBackgroundColor() {
                    return -872415232;
                }
            });
        }
        // Created before super.onCreate so the helper exists even when the activity finishes
        // early; its focus callback goes to onDelegateToggle.
        this.activityHelper = new ActivityHost(this) {
            @Override
            public void onWindowFocusChanged(boolean loading) {
                BaseAppCompatActivity.this.onDelegateToggle(loading);
            }
        };
        super.onCreate(bundle);
        // Example: with shouldFinishOnLaunch false the body always runs. With it true, an intent
        // whose flags include FLAG_ACTIVITY_BROUGHT_TO_FRONT makes the condition false, and the
        // activity falls through to finish without any content.
        if (!shouldFinishOnLaunch() || (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0) {
            // A splash redirect also finishes before content is set, leaving the ButterKnife
            // unbinder null.
            if (SplashGate.getInstance().navigateToSplashIfIdle()) {
                finish();
                return;
            }
            setContentView(createViewWithTips());
            // prepareViews runs right after the content is set and before the status bar,
            // immersive mode and binding steps, which gives subclasses a hook on the raw views.
            prepareViews();
            if (isStatusBarEnabled()) {
                StatusBarUtils.applyTransparent(this);
            }
            if (isImmersiveEnabled()) {
                ImmersiveUtils.enable(this);
            }
            // Binding follows setContentView and prepareViews; initView and then the helper's
            // onCreate run last.
            this.butterKnifeUnbinder = ButterKnife.bind(this);
            LifecycleManager.getInstance().register(getClass().getName(), getTrackParams());
            AssistantManager.getInstance().attachActivity(this);
            initView();
            this.activityHelper.onCreate(bundle);
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // In fail-fast mode exceptions propagate; otherwise they are only printed.
        if (FailFastConfig.failFast) {
            destroyBindings();
            super.onDestroy();
            // Only this fail-fast branch unregisters from LifecycleManager, and it does so after
            // super.onDestroy.
            LifecycleManager.getInstance().unregister(this, toString());
            return;
        }
        try {
            destroyBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not destroyBindings threw.
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        AssistantManager.getInstance().attachActivity(this);
    }

    @Override
    public final void onPause() {
        if (FailFastConfig.failFast) {
            pauseHelper();
            super.onPause();
            return;
        }
        try {
            pauseHelper();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.activityHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        if (FailFastConfig.failFast) {
            resumeHelper();
            super.onResume();
            return;
        }
        try {
            resumeHelper();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public void onSaveInstanceState(Bundle bundle) {
        this.activityHelper.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        if (FailFastConfig.failFast) {
            startHelper();
            super.onStart();
            return;
        }
        try {
            startHelper();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (FailFastConfig.failFast) {
            stopHelper();
            super.onStop();
            return;
        }
        try {
            stopHelper();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Tracking string passed to LifecycleManager.register; empty unless overridden.
     */
    public String getTrackParams() {
        return "";
    }
}
