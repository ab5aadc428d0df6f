/*
 * Looks up the statistics panel's menu label, menu icon, menu row and grid by id for its holder,
 * and clears all four on unbind.
 */
package com.cynebex.crm.home.viewhoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.base.watermark.WaterMarkRecyclerView;
import com.cynebex.crm.R;

public class SdCrmStatisticsViewHolder_ViewBinding implements Unbinder {
  private SdCrmStatisticsViewHolder target;

  public SdCrmStatisticsViewHolder_ViewBinding(SdCrmStatisticsViewHolder target, View source) {
    this.target = target;

    // Every view is required: a missing id or a different view type makes the lookup throw with
    // the field name, so the layout must hold all four.
    target.mTvBulletinRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_bulletin_right_menu, "field 'mTvBulletinRightMenu'", TextView.class);
    target.mIvBulletinRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_bulletin_right_menu, "field 'mIvBulletinRightMenu'", ImageView.class);
    target.mLlBulletinRightMenu = Utils.findRequiredViewAsType(source, R.id.ll_bulletin_right_menu, "field 'mLlBulletinRightMenu'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", WaterMarkRecyclerView.class);
  }

  @Override
  public void unbind() {
    SdCrmStatisticsViewHolder target = this.target;
    // unbind is one-shot: target is cleared before the fields, so a repeat call throws instead of
    // clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBulletinRightMenu = null;
    target.mIvBulletinRightMenu = null;
    target.mLlBulletinRightMenu = null;
    target.mRecyclerView = null;
  }
}
