/*
 * Base activity that builds a full-size FrameLayout root, inflates the subclass layout into it and
 * then adds a loading overlay that is shown or hidden whenever the parent class reports a loading
 * state through onDelegateToggle. The base context and the resources both pass through ScaleUtils
 * with factor 1.0f. onCreate locks portrait orientation on every API level except 26, then calls
 * the onActivityReady hook. Status bar setup runs in prepareViews.
 */
package com.cynebex.crm.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvotia.base.activity.BaseAppCompatActivity;
import com.cynebex.crm.common.viewholder.LoadingViewHolder;

import lib.base.core.holder.PageView;
import app.crm.ui.StatusBarHelper;
import app.callback.ActionCallback;
import lib.crm.core.ui.scale.ScaleUtils;

public abstract class SdCrmBaseActivity extends BaseAppCompatActivity {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name rather than
     * this class's.
     */
    public String tag = getClass().getSimpleName();
    public FrameLayout rootLayout;
    /**
     * Stays null until inflateContentView runs, so showLoading and hideLoading do nothing before
     * the content view exists.
     */
    public ActionCallback loadingHolder;

    public void showLoading () {
        if (loadingHolder != null) {
            loadingHolder.showLoading();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        Log.i(tag, "getResources");
        // The context is wrapped before the framework attaches it, so everything built from
        // getBaseContext, including the root and the inflater below, sees the wrapped context.
        super.attachBaseContext(ScaleUtils.wrapContext(newBase, 1.0f));
    }

    @Override
    public Resources getResources() {
        Log.i(tag, "getResources");
        return ScaleUtils.scaleResources(this, super.getResources(), 1.0f);
    }

    @Override
    public View inflateContentView() {
        // The root must exist first: both the inflation and createLoadingHolder use rootLayout as
        // their parent.
        createRootLayout();
        // With attachToRoot true, the inflated views become children of rootLayout rather than
        // being returned on their own.
        LayoutInflater.from(getBaseContext()).inflate(getLayoutId(), rootLayout, true);
        // Created after the content is inflated, so if the holder adds its view to the
        // FrameLayout, that view comes later and is drawn above the content.
        loadingHolder = createLoadingHolder();
        return rootLayout;
    }

    @Override
    public void destroyBindings() {
        super.destroyBindings();
    }

    @Override
    public void pauseHelper() {
        super.pauseHelper();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The comparison is exact, so only API 26 skips the portrait lock; levels 25 and 27 both
        // get it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // shouldSkipSetup is final and returns false, so this return is never taken and
        // onActivityReady always runs.
        if (shouldSkipSetup()) return;
        onActivityReady(this);
    }

    /**
     * Empty hook for subclasses, called at the end of onCreate after the parent's onCreate has
     * finished.
     */
    public void onActivityReady(Activity activity) {

    }

    public final boolean shouldSkipSetup() {
        return false;
    }

    @Override
    public void resumeHelper() {
        super.resumeHelper();
        System.currentTimeMillis();
    }

    @Override
    public void prepareViews() {
        StatusBarHelper.setupStatusBar(this);
    }

    @Override
    public void onDelegateToggle(boolean loadingState) {
        super.onDelegateToggle(loadingState);
        if (loadingState) {
            showLoading();
        } else {
            hideLoading();
        }
    }


    public void hideLoading() {
        if (loadingHolder != null) {
            loadingHolder.hideLoading();
        }
    }

    public void createRootLayout() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rootLayout = new FrameLayout(getBaseContext());
        rootLayout.setLayoutParams(params);
    }

    /**
     * Reads rootLayout, so this must run after createRootLayout; the holder is an ActionCallback,
     * which is what showLoading and hideLoading call.
     */
    public ActionCallback createLoadingHolder() {
        return PageView.createHolder(LoadingViewHolder.class, rootLayout, true, activityHelper);
    }

}
