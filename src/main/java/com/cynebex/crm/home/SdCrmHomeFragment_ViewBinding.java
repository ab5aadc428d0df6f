/*
 * Binds the home fragment's root layout, scroll view and frame layout to its fields by id, and
 * clears them again on unbind.
 */
package com.cynebex.crm.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.base.watermark.WaterMarkNestedScrollView;
import com.cynebex.crm.R;

public class SdCrmHomeFragment_ViewBinding implements Unbinder {
  private SdCrmHomeFragment target;

  public SdCrmHomeFragment_ViewBinding(SdCrmHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing from the layout or holds another
    // view type.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_home_root, "field 'mLlRoot'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", WaterMarkNestedScrollView.class);
    target.flRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'flRootView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SdCrmHomeFragment target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.mScrollView = null;
    target.flRootView = null;
  }
}
