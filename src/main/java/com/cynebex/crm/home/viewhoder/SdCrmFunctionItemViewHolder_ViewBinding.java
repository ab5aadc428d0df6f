/*
 * Looks up the function cell's icon and title views by id for its holder and releases them on
 * unbind.
 */
package com.cynebex.crm.home.viewhoder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.base.widget.CircleImageView;
import com.cynebex.crm.R;

public class SdCrmFunctionItemViewHolder_ViewBinding implements Unbinder {
  private SdCrmFunctionItemViewHolder target;

  public SdCrmFunctionItemViewHolder_ViewBinding(SdCrmFunctionItemViewHolder target,
      View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong view type throws an exception that names
    // the field.
    target.mCivIcon = Utils.findRequiredViewAsType(source, R.id.civ_icon, "field 'mCivIcon'", CircleImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SdCrmFunctionItemViewHolder target = this.target;
    // Clearing target before the fields makes unbind one-shot, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivIcon = null;
    target.mTvTitle = null;
  }
}
