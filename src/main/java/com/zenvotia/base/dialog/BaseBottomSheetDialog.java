/*
 * Provides a bottom sheet dialog base. onCreate inflates and binds an optional layout, styles the
 * window, and registers the dialog with the ActivityHost as a managed item whose clear unbinds the
 * views. show has an effect only while allowShow is true. isDismissed is set by dismiss and
 * cleared by a successful show, so isShowing reports false after dismissal. Each dismiss also runs
 * the lifecycleCallback task when one is set.
 */
package com.zenvotia.base.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import h.j.a.callback.Task;
import h.j.a.lifecycle.ActivityHost;
import lib.common.base.manager.LifecycleManager;

public class BaseBottomSheetDialog extends BottomSheetDialog implements LifecycleManager.ManagedItem {
    public ActivityHost activityHelper;
    public Task lifecycleCallback;
    public boolean isDismissed;
    public boolean allowShow;
    public Unbinder butterKnifeUnbinder;

    protected BaseBottomSheetDialog(Context context) {
        super(context);
    }

    /**
     * The default of -1 means no layout, so onCreate then skips setContentView, binding and
     * initViews.
     */
    public int getLayoutId() {
        return -1;
    }

    public int getWindowHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public int getWindowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public void initViews() {
    }

    @Override
    public void clear() {
        Unbinder unbinder = this.butterKnifeUnbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.isDismissed = true;
        Task task = this.lifecycleCallback;
        if (task != null) {
            task.execute();
        }
    }

    public final void applyWindowStyle() {
        Window window = getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Drop FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, add FLAG_TRANSLUCENT_STATUS
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Sizes below -2 (WRAP_CONTENT) are replaced with -1 (MATCH_PARENT), while -1, -2 and
            // positive pixel sizes pass through. Example: a width of -5 becomes -1.
            attributes.width = getWindowWidth() < -2 ? -1 : getWindowWidth();
            attributes.height = getWindowHeight() < -2 ? -1 : getWindowHeight();
            window.setAttributes(attributes);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public boolean isShowing() {
        return !this.isDismissed && super.isShowing();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            this.butterKnifeUnbinder = ButterKnife.bind(this);
            initViews();
        }
        applyWindowStyle();
        // activityHelper must be assigned before onCreate, since it is dereferenced here without a
        // check.
        this.activityHelper.addItem(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void show() {
        if (this.allowShow) {
            super.show();
            this.isDismissed = false;
        }
    }
}
