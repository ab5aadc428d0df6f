/*
 * Binds the login activity's mFlRootView to the fl_root_view LinearLayout in the source view, and
 * on unbind clears both that field and this binder's own target.
 */
package com.cynebex.crm.login;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class SdCrmLoginActivity_ViewBinding implements Unbinder {
  public SdCrmLoginActivity target;

  public SdCrmLoginActivity_ViewBinding(SdCrmLoginActivity target, View source) {
    this.target = target;

    target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SdCrmLoginActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlRootView = null;
  }
}
