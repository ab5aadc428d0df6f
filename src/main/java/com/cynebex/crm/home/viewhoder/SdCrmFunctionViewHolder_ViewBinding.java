/*
 * Looks up the function grid's RecyclerView by id for its holder and drops the reference on
 * unbind; a second unbind throws.
 */
package com.cynebex.crm.home.viewhoder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class SdCrmFunctionViewHolder_ViewBinding implements Unbinder {
  private SdCrmFunctionViewHolder target;

  public SdCrmFunctionViewHolder_ViewBinding(SdCrmFunctionViewHolder target, View source) {
    this.target = target;

    // The view is required: a missing id or a view that is not a RecyclerView throws with the
    // field name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SdCrmFunctionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
