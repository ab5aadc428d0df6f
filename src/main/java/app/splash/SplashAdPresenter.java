/*
 * Drives the splash screen once privacy consent is present. Consent is either already saved, or
 * given in a dialog whose agreement initializes the app and saves it. A short countdown then runs
 * on the ad view. When it ends, or the user taps the ad or skip, the presenter opens the Flutter
 * main page if a user role is cached, otherwise the login route, passes the push message along,
 * and finishes the activity. The `countdownTimer` field is the shared state: `cancelCountdown` and
 * `onFinish` clear it so navigation runs once, and `destroy` stops it without navigating.
 */
package app.splash;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import h.j.a.lifecycle.ActivityHost;
import app.common.web.WebBridgeBase;
import lib.base.core.holder.PageView;
import app.module.web.assistant.core.AssistantManager;
import app.crm.bootstrap.AppInitializer;
import app.crm.login.UserRoleCache;
import app.route.FlutterRoute;
import app.privacy.PrivacyDialog;
import app.privacy.PrivacyDialogManager;

import com.cynebex.crm.flutter.SdCrmFlutterActivity;
import com.cynebex.crm.model.message.PushTransmitMessage;
import com.cynebex.crm.splash.viewholder.SplashADViewHolder;

import java.util.concurrent.TimeUnit;

/**
 * 自定义广告展示
 */
public class SplashAdPresenter extends WebBridgeBase implements SplashADViewHolder.AdActionListener {

    public final SplashADViewHolder adViewHolder;
    public final PushTransmitMessage pushTransmitMessage;
    /**
     * Null when no countdown runs. It is set by `startCountdown` and cleared by `onFinish`,
     * `cancelCountdown` and `destroy`.
     */
    public SplashCountdownTimer countdownTimer;

    public SplashAdPresenter(ActivityHost activityHost, ViewGroup container, PushTransmitMessage pushTransmitMessage) {
        super(activityHost);
        this.pushTransmitMessage = pushTransmitMessage;
        //创建广告容器
        adViewHolder = PageView.createHolder(SplashADViewHolder.class, container, true, activityHost);
        adViewHolder.setAdListener(this);

        // If consent is never given in the dialog, `loadSplashAd` is not called from here and no
        // countdown starts.
        if (PrivacyDialogManager.hasAgreed(host.getActivity())) {
            loadSplashAd();
        } else {
            PrivacyDialogManager.showPrivacyDialog(host.getActivity(), new PrivacyDialog.Callback() {
                @Override
                public void onAgreed() {
                    //用户同意隐私协议后初始化，并保存同意状态
                    AppInitializer.getInstance().init(host.getActivity().getApplication());
                    PrivacyDialogManager.saveAgreement(host.getActivity());
                    loadSplashAd();
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Dismiss the consent dialog so it does not outlive the activity, and stop a running
        // timer without navigating: the page is gone, e.g. after a back press.
        PrivacyDialogManager.dismissDialog();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.destroy();
    }

    @Override
    public void onAdClick() {
        cancelCountdown();
    }

    @Override
    public void onSkipClick() {
        cancelCountdown();
    }

    public final void loadSplashAd() {
        showSplashAd();
    }

    public final void navigateAndFinish() {

        // The cached role decides the target. The push message goes to the Flutter page in one
        // branch, or as the login route's "action_info" in the other.
        if (UserRoleCache.hasUserRoleInfo()) {
            //跳转到首页
            if (null != host) {
                SdCrmFlutterActivity.openWithTransmitMessage(host.getActivity(),
                        FlutterRoute.buildUrl("mainv2", null), pushTransmitMessage);
            }
        } else {
            AssistantManager.getInstance()
                    .build("/account/login")
                    .withParcelable("action_info", pushTransmitMessage)
                    .navigation();
        }
        // In either branch the splash activity is finished after the next page has been started.
        if (null != host) {
            Activity activity = host.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void showSplashAd() {
        startCountdown();
        // The jump control stays hidden while the countdown runs.
        adViewHolder.setJumpVisible(false);
    }

    //开启 倒计时
    public final void startCountdown() {
        // Total time is 1500 ms with 1000 ms ticks, so the first tick shows "1" (1500 / 1000 by
        // integer division) and `onFinish` comes at about 1.5 s.
        countdownTimer = new SplashCountdownTimer(
                TimeUnit.SECONDS.toMillis(1) + 500,
                TimeUnit.SECONDS.toMillis(1)
        );
        countdownTimer.start();
    }

    //手动结束倒计时（会触发 onFinish）
    public final void cancelCountdown() {
        if (countdownTimer != null) {
            // Stops the timer and calls onFinish at once, so every cancel navigates once; onFinish
            // clears the field, so a second call does nothing.
            countdownTimer.cancel();
            countdownTimer.onFinish();
            countdownTimer = null;
        }
    }

    public class SplashCountdownTimer extends CountDownTimer {

        public SplashCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so any remaining time under 1000 ms shows "0".
            adViewHolder.setJumpText("" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // The field is cleared before navigating, so a later `cancelCountdown` or `destroy`
            // finds no timer and does nothing.
            countdownTimer = null;
            navigateAndFinish();
        }
    }

}
