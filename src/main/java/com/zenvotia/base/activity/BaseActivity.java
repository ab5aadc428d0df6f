/*
 * Supplies a base for plain activities. onCreate builds an ActivityHost helper and may finish
 * early when SplashGate redirects; otherwise it inflates the layout from getLayoutId (wrapped by
 * the assistant tips view when enabled), binds ButterKnife views, registers with LifecycleManager
 * and AssistantManager, and calls initView. Later lifecycle, result, permission and state
 * callbacks are forwarded to that same helper, so it must exist before any of them runs. The final
 * start, resume, pause, stop and destroy overrides funnel through overridable *Helper methods, and
 * unless FailFastConfig.failFast is set they print and swallow helper exceptions.
 */
package com.zenvotia.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import h.j.a.config.FailFastConfig;
import h.j.a.lifecycle.ActivityHost;
import h.j.a.lifecycle.SplashGate;
import lib.common.base.manager.LifecycleManager;
import lib.common.base.util.AppUtils;
import lib.common.base.util.StatusBarUtils;
import app.module.web.assistant.core.AssistantManager;
import app.module.web.assistant.call.AssistantViewBuilder;

@Deprecated
public abstract class BaseActivity extends Activity {
    /**
     * Created at the top of onCreate, before super.onCreate, because every lifecycle forwarder
     * dereferences it.
     */
    public ActivityHost activityHelper;
    /**
     * Stays null if onCreate finished early through the splash redirect; destroyBindings checks
     * for that.
     */
    public Unbinder butterKnifeUnbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Inflates with the context from AppUtils.getContext() rather than this activity, and with a
     * null parent, so the XML root's layout params are not resolved against a container.
     */
    public View inflateContentView() {
        return LayoutInflater.from(AppUtils.getContext()).inflate(getLayoutId(), null);
    }

    /**
     * Unbinds views only if ButterKnife.bind ran; the helper's onDestroy is called either way.
     */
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

    public final void startHelper() {
        this.activityHelper.onStart();
    }

    public void stopHelper() {
        this.activityHelper.onStop();
    }

    /**
     * Returns the inflated layout unchanged when the assistant is disabled. Otherwise it asks the
     * assistant for a tips wrapper that carries the layout and a label such as "Activity :
     * MainActivity", and it falls back to the plain layout if navigation returns null.
     */
    public View createViewWithTips() {
        View view = inflateContentView();
        if (!AssistantManager.getInstance().isEnabled()) {
            return view;
        }
        AssistantViewBuilder builder = AssistantManager.getInstance().build("assistant/tips_view");
        builder.withParam("view_content", view);
        builder.withString("tips", "Activity : " + getClass().getSimpleName());
        builder.withBoolean("is_activity", true);
        View buildView = (View) builder.navigation();
        return buildView != null ? buildView : view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.activityHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The anonymous helper routes its window-focus callback to onDelegateToggle, which
        // subclasses can override.
        this.activityHelper = new ActivityHost(this) {
            @Override
            public void onWindowFocusChanged(boolean loading) {
                BaseActivity.this.onDelegateToggle(loading);
            }
        };
        super.onCreate(bundle);
        // On a splash redirect the activity finishes before any content view, binding or
        // registration, so butterKnifeUnbinder stays null and initView never runs.
        if (SplashGate.getInstance().navigateToSplashIfIdle()) {
            finish();
            return;
        }
        setContentView(createViewWithTips());
        if (isStatusBarEnabled()) {
            StatusBarUtils.applyTransparent(this);
        }
        // Binding follows setContentView so that the bound view ids already exist in the
        // hierarchy.
        this.butterKnifeUnbinder = ButterKnife.bind(this);
        // Registers under the fully qualified class name with the subclass's tracking string,
        // which is empty by default.
        LifecycleManager.getInstance().register(getClass().getName(), getTrackParams());
        AssistantManager.getInstance().attachActivity(this);
        // initView runs after binding, so bound fields are ready; the helper's onCreate comes
        // last.
        initView();
        this.activityHelper.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        // In fail-fast mode exceptions propagate; otherwise they are only printed.
        if (FailFastConfig.failFast) {
            destroyBindings();
            super.onDestroy();
            return;
        }
        try {
            destroyBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached whether or not destroyBindings threw, so the framework's required super call is
        // never skipped.
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one, then re-attaches
        // the assistant to this activity.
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
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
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
    public final void onStop() {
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
     * Extra tracking data passed to LifecycleManager.register; empty unless overridden.
     */
    public String getTrackParams() {
        return "";
    }

    /**
     * Called from the helper's window-focus callback with its boolean; does nothing by default.
     */
    public void onDelegateToggle(boolean loading) {
    }
}
