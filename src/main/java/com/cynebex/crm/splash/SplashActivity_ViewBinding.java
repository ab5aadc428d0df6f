/*
 * Binds SplashActivity's mFlRootView to the fl_root_view FrameLayout found under source;
 * findRequiredViewAsType fails when that view is absent or of another type. unbind clears the
 * field and the target once, and a second call throws IllegalStateException.
 */
package com.cynebex.crm.splash;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlRootView = null;
  }
}
