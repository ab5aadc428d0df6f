/*
 * Splash ad page made of an ad image and a skip button with a label. initViews attaches click
 * handlers that forward image clicks to onAdClick and skip clicks to onSkipClick of the
 * AdActionListener, doing nothing while none is set, and loads the skip label's format string. The
 * setters return the holder so calls can be chained, and the visibility and text setters print and
 * ignore any exception.
 */
package com.cynebex.crm.splash.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynebex.crm.R;

import lib.base.core.listener.SafeClickListener;
import lib.common.base.util.AppUtils;
import lib.base.core.holder.PageView;

public class SplashADViewHolder extends PageView {
  @BindView(R.id.tv_jump)
  public TextView mTvJump;
  @BindView(R.id.ll_jump)
  public LinearLayout mLlJump;
  @BindView(R.id.iv_ad)
  public ImageView mIvAd;
  public AdActionListener adListener;
  public String skipText;

  @Override
  public int getLayoutId() {
    return R.layout.sdcrm_splash_ad;
  }

  @Override
  public void initViews() {
    mLlJump.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        if (adListener != null) {
          adListener.onSkipClick();
        }
      }
    });

    mIvAd.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        if (adListener != null) {
          adListener.onAdClick();
        }
      }
    });

    skipText = AppUtils.getString(R.string.sdcrm_splash_ad_skip);
  }

  public SplashADViewHolder setAdListener(AdActionListener adListener) {
    this.adListener = adListener;
    return this;
  }

  public SplashADViewHolder setJumpVisible(boolean visible){
    try {
      mLlJump.setVisibility(visible ? View.VISIBLE : View.GONE);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return this;
  }
  public SplashADViewHolder setJumpText(String text){
    try {
      // Example: a format of "Skip %s" with text "3" gives "Skip 3". If skipText is still null,
      // format throws and the label stays unchanged.
      mTvJump.setText(String.format(skipText, text));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return this;
  }

  public interface AdActionListener {
    void onAdClick();

    void onSkipClick();
  }
}
