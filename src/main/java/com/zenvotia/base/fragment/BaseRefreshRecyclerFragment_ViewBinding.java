/*
 * Fills the five view fields of BaseRefreshRecyclerFragment by id when ButterKnife binds a view
 * tree to it, and clears them on unbind. Each lookup is required, so a layout missing any of these
 * ids fails at bind time. Unbind may run only once: a second call throws IllegalStateException
 * because the target reference is already null.
 */
package com.zenvotia.base.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.base.watermark.WaterMarkRecyclerView;
import com.zenvotia.base.widget.DisableHorizontalMovePtrFrameLayout;

import app.common.base.ViewIds;

public class BaseRefreshRecyclerFragment_ViewBinding implements Unbinder {
  public BaseRefreshRecyclerFragment target;

  public BaseRefreshRecyclerFragment_ViewBinding(BaseRefreshRecyclerFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, ViewIds.refresh_view, "field 'mRefreshView'", DisableHorizontalMovePtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", WaterMarkRecyclerView.class);
    target.mEmptyGroup = Utils.findRequiredViewAsType(source, ViewIds.empty_group, "field 'mEmptyGroup'", ViewGroup.class);
    target.mErrorGroup = Utils.findRequiredViewAsType(source, ViewIds.error_group, "field 'mErrorGroup'", ViewGroup.class);
    target.mStickyHeaderGroup = Utils.findRequiredViewAsType(source, ViewIds.sticky_header_group, "field 'mStickyHeaderGroup'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseRefreshRecyclerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, refreshEmptyState returns early after the view is destroyed.
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.mEmptyGroup = null;
    target.mErrorGroup = null;
    target.mStickyHeaderGroup = null;
  }
}
