/*
 * Splash activity opened through "/main/splash" that runs full screen and passes its root
 * FrameLayout and the injected transmitMessage to SplashAdPresenter. onCreate sets SplashGate's
 * state, then runs the base creation and hides the system bars. initView builds the presenter,
 * which is not kept in any field.
 */
package com.cynebex.crm.splash;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cynebex.crm.R;
import com.cynebex.crm.common.activity.SdCrmBaseActivity;
import com.cynebex.crm.model.message.PushTransmitMessage;

import app.splash.SplashAdPresenter;
import h.j.a.lifecycle.SplashGate;
import com.zenvotia.module.base.annotation.Route;

@Route(path = "/main/splash")
public class SplashActivity extends SdCrmBaseActivity {
  @BindView(R.id.fl_root_view)
  public FrameLayout mFlRootView;
  public PushTransmitMessage transmitMessage;

  @Override
  public int getLayoutId() {
    return R.layout.sdcrm_activity_splash;
  }

  @SuppressLint("InlinedApi")
  public final void enterImmersiveMode() {
    try {
      // Hides the navigation and status bars; the sticky flag lets bars shown by a swipe hide
      // again by themselves.
      getWindow().getDecorView().setSystemUiVisibility(
      View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
      | View.SYSTEM_UI_FLAG_FULLSCREEN
      | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean shouldFinishOnLaunch() {
    return true;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    SplashGate.getInstance().setState(1);
    super.onCreate(savedInstanceState);
    enterImmersiveMode();
  }

  @Override
  public void initView() {
    new SplashAdPresenter(activityHelper, mFlRootView, transmitMessage);
  }
}
