/*
 * Holder for the common loading layout that implements ActionCallback. This lets the activities
 * show and hide it through their loadingHolder field: showing sets loading_root to VISIBLE, and
 * hiding sets it to GONE so it takes no space.
 */
package com.cynebex.crm.common.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cynebex.crm.R;

import lib.base.core.holder.PageView;
import app.callback.ActionCallback;

public class LoadingViewHolder extends PageView implements ActionCallback {
    @BindView(R.id.loading_root)
    public RelativeLayout mLoadingRoot;

    /**
     * Null-guarded, so calling it before binding or after unbind does nothing. It returns this so
     * calls can be chained.
     */
    public LoadingViewHolder setLoadingVisible(boolean visible) {
        if (mLoadingRoot != null) {
            mLoadingRoot.setVisibility(visible ? View.VISIBLE : View.GONE);
            // Requests a new layout pass after the visibility change.
            mLoadingRoot.requestLayout();
        }
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sdcrm_common_loading;
    }

    @Override
    public void showLoading() {
        setLoadingVisible(true);
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void hideLoading() {
        setLoadingVisible(false);
    }

}
