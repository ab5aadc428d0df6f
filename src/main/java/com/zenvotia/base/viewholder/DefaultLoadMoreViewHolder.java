/*
 * Load-more footer that switches between a loading group and a done label; showLoading and
 * showLoadDone give the two opposite visibility, and destroy drops the root view and context.
 */
package com.zenvotia.base.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.cynebex.crm.R;

import lib.common.base.LayoutRes;
import lib.base.core.holder.PageView;

/**
 * Desc: 加载更多模版
 */
public class DefaultLoadMoreViewHolder extends PageView {

    @BindView(R.id.progressbar)
    public ProgressBar mProgressbar;
    @BindView(R.id.loading_group)
    public LinearLayout mLoadingGroup;
    @BindView(R.id.load_done_tv)
    public TextView mLoadDoneTv;

    /************************* override start **************************/

    @Override
    public int getLayoutId() {
        return LayoutRes.base_default_load_more;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after super.destroy so the holder stops referencing the view tree and the
        // context.
        mRootView = null;
        mContext = null;
    }

    /************************* override end **************************/

    public void showLoading() {
        // Only the group is null-checked; the binding sets all three fields together and unbind
        // clears them together, so a non-null group means the label is bound too.
        if (mLoadingGroup != null) {
            mLoadingGroup.setVisibility(View.VISIBLE);
            mLoadDoneTv.setVisibility(View.GONE);
        }

    }

    public void showLoadDone() {
        if (mLoadingGroup != null) {
            mLoadingGroup.setVisibility(View.GONE);
            mLoadDoneTv.setVisibility(View.VISIBLE);
        }
    }

}
