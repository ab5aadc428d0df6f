/*
 * Looks up the statistics cell's number and title views by id for its holder and clears them on
 * unbind.
 */
package com.cynebex.crm.home.viewhoder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class SdCrmStatisticsItemViewHolder_ViewBinding implements Unbinder {
  private SdCrmStatisticsItemViewHolder target;

  public SdCrmStatisticsItemViewHolder_ViewBinding(SdCrmStatisticsItemViewHolder target,
      View source) {
    this.target = target;

    // Both views must exist with these types, or the lookup throws with the field name in its
    // message.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SdCrmStatisticsItemViewHolder target = this.target;
    // unbind works once; because target is already cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mTvTitle = null;
  }
}
