/*
 * Dialog base with a fixed set-up order in onCreate: the content view is set from getLayoutResId,
 * the window gravity and size are applied, ButterKnife fields are bound, and only then is
 * initViews called. By default the dialog is centred, 90% of the screen width and as tall as its
 * content. Bindings are released in dismiss, but only once the dialog has been detached from its
 * window.
 */
package com.cynebex.crm.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import lib.common.base.util.AppUtils;

public abstract class SdCrmBaseDialogV2 extends Dialog {
    protected SdCrmBaseDialogV2(Context context) {
        super(context);
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Truncates to an int; for example, a 720 px screen gives 648 px.
     */
    public int getDialogWidth() {
        return (int) (AppUtils.getScreenWidth() * 0.9f);
    }

    public int getDialogHeight() {
        return FrameLayout.LayoutParams.WRAP_CONTENT;
    }

    public abstract void initViews();

    public abstract int getLayoutResId();

    public final void applyWindowLayout() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(getGravity());
            // WRAP_CONTENT is -2 and MATCH_PARENT is -1. Any width below -2, such as -3, becomes
            // MATCH_PARENT, while -1, -2 and positive pixel sizes are used as they are.
            params.width = getDialogWidth() < FrameLayout.LayoutParams.WRAP_CONTENT ? FrameLayout.LayoutParams.MATCH_PARENT
                    : getDialogWidth();
            // Height works the same way, except that values below -2 fall back to WRAP_CONTENT
            // instead.
            params.height = getDialogHeight() < FrameLayout.LayoutParams.WRAP_CONTENT ? FrameLayout.LayoutParams.WRAP_CONTENT
                    : getDialogHeight();
            window.setAttributes(params);
        }
    }

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife binds this dialog and before initViews looks
        // up views; the window attributes are applied right after it.
        setContentView(getLayoutResId());
        applyWindowLayout();
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    /**
     * Set only by onDetachedFromWindow and never reset, so it stays true for any later show and
     * dismiss.
     */
    public boolean detached;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinds only if the detached flag is already set, so dismissing a dialog that is still
        // attached keeps its bound fields.
        if (detached && unbinder != null) {
            unbinder.unbind();
        }
    }
}
