/*
 * Serves as a base for framework DialogFragments. onCreate applies a no-title style with the
 * subclass theme, and onCreateView wraps the optional layout in a full-size FrameLayout and binds
 * it. onActivityCreated then runs initData and sets cancelability and window gravity. show adds
 * the fragment with commitAllowingStateLoss, or only shows it again if it is already added.
 */
package com.zenvotia.base.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import h.j.a.callback.PageLifecycle;

public abstract class BaseDialogFrag extends DialogFragment implements PageLifecycle {
    public Context hostContext;
    public View contentView;

    public abstract boolean isCancelableDialog();

    public abstract int getGravity();

    @Override
    public abstract int getTheme();

    public final int getLayoutRes() {
        return getLayoutId();
    }

    public void initAfterCreate(Bundle bundle) {
        initData(bundle);
        applyDialogAttributes();
    }

    public void initAfterInflate(View view, Bundle bundle) {
        onContentCreated(view, bundle);
    }

    /**
     * Needs the dialog, so it runs from onActivityCreated, after onCreateView. The same flag
     * controls both back-button cancelling and outside-touch cancelling.
     */
    public void applyDialogAttributes() {
        setCancelable(isCancelableDialog());
        getDialog().setCanceledOnTouchOutside(isCancelableDialog());
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = getGravity();
        window.setAttributes(attributes);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        initAfterCreate(bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so onCreateView can build the FrameLayout with the host activity as its context.
        this.hostContext = getActivity();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FrameLayout frameLayout = new FrameLayout(this.hostContext);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.removeAllViews();
        int layoutRes = getLayoutRes();
        // A layout id of zero or less leaves the FrameLayout empty, but binding and initViews
        // still run against it.
        if (layoutRes > 0) {
            // Inflated against the container for its layout params but not attached; it is added
            // to the FrameLayout after onContentCreated.
            this.contentView = layoutInflater.inflate(layoutRes, viewGroup, false);
            initAfterInflate(this.contentView, bundle);
            frameLayout.addView(this.contentView);
        }
        ButterKnife.bind(this, frameLayout);
        initViews();
        return frameLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // An already added fragment is only made visible again, so showing it twice does not add a
        // duplicate.
        if (isAdded()) {
            beginTransaction.show(this).commitAllowingStateLoss();
        } else {
            beginTransaction.add(this, tag);
            beginTransaction.commitAllowingStateLoss();
        }
    }
}
