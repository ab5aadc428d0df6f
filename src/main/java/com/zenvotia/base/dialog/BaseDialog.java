/*
 * Provides a centred dialog base. onCreate sets the layout, sizes the window to 80% of the screen
 * width with wrap-content height by default, registers the dialog with the ActivityHost as a
 * managed item, binds views with ButterKnife, and then calls initViews. clear drops the helper and
 * dismisses with unbinding enabled.
 */
package com.zenvotia.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import h.j.a.lifecycle.ActivityHost;
import lib.common.base.manager.LifecycleManager;
import lib.common.base.util.AppUtils;

public abstract class BaseDialog extends Dialog implements LifecycleManager.ManagedItem {
    public boolean shouldUnbind;
    public ActivityHost activityHelper;
    public Unbinder butterKnifeUnbinder;

    protected BaseDialog(Context context) {
        super(context);
    }

    public abstract void initViews();

    public abstract int getLayoutId();

    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void clear() {
        // Only clear() sets this, so a plain dismiss() keeps the view bindings.
        this.shouldUnbind = true;
        this.activityHelper = null;
        dismiss();
    }

    public int getDialogWidth() {
        // Example: a 1080 px screen width gives (int)(1080 * 0.8f) = 864 px.
        return (int) (AppUtils.getScreenWidth() * 0.8f);
    }

    public final void applyWindowLayout() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(getGravity());
            attributes.width = getDialogWidth() < -2 ? -1 : getDialogWidth();
            // Unlike the width, a height below -2 falls back to -2 (WRAP_CONTENT), not
            // MATCH_PARENT.
            attributes.height = getDialogHeight() < -2 ? -2 : getDialogHeight();
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        applyWindowLayout();
        // activityHelper must be assigned before the dialog is created. Binding runs after
        // setContentView, so initViews sees bound fields.
        this.activityHelper.addItem(this);
        this.butterKnifeUnbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (this.shouldUnbind) {
            Unbinder unbinder = this.butterKnifeUnbinder;
            if (unbinder != null) {
                unbinder.unbind();
            }
        }
    }
}
