/*
 * Binds SplashADViewHolder's skip label, skip container and ad image to tv_jump, ll_jump and iv_ad
 * under source, and each lookup requires the view to exist with the stated type. unbind drops the
 * target first, then nulls the three fields; calling it twice throws IllegalStateException.
 */
package com.cynebex.crm.splash.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class SplashADViewHolder_ViewBinding implements Unbinder {
  public SplashADViewHolder target;

  public SplashADViewHolder_ViewBinding(SplashADViewHolder target, View source) {
    this.target = target;

    target.mTvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'mTvJump'", TextView.class);
    target.mLlJump = Utils.findRequiredViewAsType(source, R.id.ll_jump, "field 'mLlJump'", LinearLayout.class);
    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashADViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJump = null;
    target.mLlJump = null;
    target.mIvAd = null;
  }
}
