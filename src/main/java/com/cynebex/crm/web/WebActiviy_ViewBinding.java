/*
 * Looks up the four views that WebActiviy marks with @BindView by id in the given root view and
 * stores them in its fields, and unbind sets those fields back to null. findRequiredViewAsType
 * throws when an id is absent or of another type, so the layout must contain all four. initView
 * relies on mWaterView and mLlWebActionbar being set.
 */
package com.cynebex.crm.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.base.watermark.WaterMarkView;
import com.cynebex.crm.R;

public class WebActiviy_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks this binding as spent.
   */
  public WebActiviy target;

  @UiThread
  public WebActiviy_ViewBinding(WebActiviy target, View source) {
    this.target = target;

    target.mWaterView = Utils.findRequiredViewAsType(source, R.id.water_view, "field 'mWaterView'", WaterMarkView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
    target.mLlWebActionbar = Utils.findRequiredViewAsType(source, R.id.ll_web_actionbar, "field 'mLlWebActionbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActiviy target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaterView = null;
    target.mLlRoot = null;
    target.mFlRootView = null;
    target.mLlWebActionbar = null;
  }
}
