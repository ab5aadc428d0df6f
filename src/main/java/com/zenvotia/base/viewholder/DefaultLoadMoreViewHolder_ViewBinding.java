/*
 * Fills the three view fields of DefaultLoadMoreViewHolder from source and later clears them;
 * unbind works only once.
 */
package com.zenvotia.base.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lib.common.base.IdRes;

public class DefaultLoadMoreViewHolder_ViewBinding implements Unbinder {
    public DefaultLoadMoreViewHolder target;

    public DefaultLoadMoreViewHolder_ViewBinding(DefaultLoadMoreViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id fails here rather than leaving a null field on
        // the holder.
        target.mProgressbar = Utils.findRequiredViewAsType(source, IdRes.progressbar, "field 'mProgressbar'", ProgressBar.class);
        target.mLoadingGroup = Utils.findRequiredViewAsType(source, IdRes.loading_group, "field 'mLoadingGroup'", LinearLayout.class);
        target.mLoadDoneTv = Utils.findRequiredViewAsType(source, IdRes.load_done_tv, "field 'mLoadDoneTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DefaultLoadMoreViewHolder target = this.target;
        // Nulling target before the fields makes a repeated unbind throw instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressbar = null;
        target.mLoadingGroup = null;
        target.mLoadDoneTv = null;
    }
}
