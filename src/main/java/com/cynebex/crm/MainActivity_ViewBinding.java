package com.cynebex.crm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mLlHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'mLlHome'", LinearLayout.class);
    target.mLlMessege = Utils.findRequiredViewAsType(source, R.id.ll_messege, "field 'mLlMessege'", LinearLayout.class);
    target.mLlMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'mLlMine'", LinearLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mTvMessege = Utils.findRequiredViewAsType(source, R.id.tv_messege, "field 'mTvMessege'", TextView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.mIvMessege = Utils.findRequiredViewAsType(source, R.id.iv_messege, "field 'mIvMessege'", ImageView.class);
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    target.mUnreadNumTv = Utils.findRequiredViewAsType(source, R.id.msg_unread_num, "field 'mUnreadNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlHome = null;
    target.mLlMessege = null;
    target.mLlMine = null;
    target.mViewpager = null;
    target.mTvHome = null;
    target.mTvMessege = null;
    target.mTvMine = null;
    target.mIvHome = null;
    target.mIvMessege = null;
    target.mIvMine = null;
    target.mUnreadNumTv = null;
  }
}
