/*
 * View holder with two ButterKnife fields, empty_root and empty_view, which are filled in by
 * EmptyViewHolder_ViewBinding; it adds no behaviour of its own.
 */
package com.cynebex.crm.common.viewholder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cynebex.crm.R;

import lib.base.core.holder.PageView;

public class EmptyViewHolder extends PageView {
    @BindView(R.id.empty_root)
    public ViewGroup mEmptyGroup;
    @BindView(R.id.empty_view)
    public View mEmptyView;

}
