/*
 * Code-login form that tracks a phone field and a code field and reports every button tap to one
 * LoginViewListener, which decides what each tap does. Both text fields feed
 * updateLoginBackground, so the login button looks enabled only while both are non-empty. The
 * send-code button runs a 60-second CodeCountDownTimer that writes the remaining seconds into its
 * label and calls setCodeButtonState(0) when done. Single taps on the scroll view go to TapHelper
 * through a GestureDetector, and onDestroy cancels the timer.
 */
package com.cynebex.crm.login.viewhoder;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cynebex.crm.R;

import lib.common.base.util.AppUtils;
import shared.core.ui.util.TapHelper;
import lib.base.core.holder.PageView;
import lib.base.core.listener.SafeClickListener;

import java.util.concurrent.TimeUnit;

/**
 * @Description: 描述：验证码登录页
 */
public class SdCrmLoginMobileCodeViewHolder extends PageView {
    /**
     * Every click handler checks this for null, so taps before setListener is called do nothing.
     */
    public LoginViewListener listener;
    @BindView(R.id.et_mobile)
    public EditText mEtMobile;
    @BindView(R.id.et_code)
    public EditText mEtCode;
    @BindView(R.id.tv_mobile_code)
    public TextView mTvMobileCode;
    @BindView(R.id.tv_login)
    public TextView mTvLogin;
    @BindView(R.id.iv_login_protocol_icon)
    public ImageView mIvLoginProtocolIcon;
    @BindView(R.id.tv_login_protocol_title)
    public TextView mTvLoginProtocolTitle;
    @BindView(R.id.tv_promise_title)
    public TextView mTvPromiseTitle;
    @BindView(R.id.tv_user_title)
    public TextView mTvUserTitle;
    @BindView(R.id.tv_app_version)
    public TextView mTvAppVersion;
    @BindView(R.id.scrollView)
    public ScrollView mScrollView;
    /**
     * Created in initListeners, and touches on mScrollView are sent to it from then on.
     */
    public GestureDetector gestureDetector;

    @Override
    public int getLayoutId() {
        return R.layout.sdcrm_login_mobilecode;
    }

    /**
     * Created on the first startCountDown and reused after that, so there is at most one timer per
     * holder.
     */
    public CodeCountDownTimer countDownTimer;

    public class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer() {
            // The total is 60500 ms with a tick each second. The first tick shows 60500/1000 = 60,
            // a second later about 59500 gives 59, so a tick that arrives a little late still
            // lands on the right whole second.
            super(TimeUnit.SECONDS.toMillis(60) + 500, TimeUnit.SECONDS.toMillis(1));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The binding's unbind sets this field to null, so a tick that comes after unbinding
            // does not touch a cleared view.
            if (mTvMobileCode != null) {
                mTvMobileCode.setText(String.format(AppUtils.getString(R.string.sdcrm_login_count_down), millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // Makes the button clickable again and puts back the default "request code" text and
            // enabled color.
            setCodeButtonState(0);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so it does not keep ticking after the holder is destroyed.
        cancelCountDown();
    }

    @Override
    public void initListeners() {
        mTvMobileCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View safeView) {
                if (listener != null) {
                    listener.onSendCodeClick();
                }
            }
        });

        mTvLogin.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View safeView) {
                if (listener != null) {
                    listener.onLoginClick();
                }
            }
        });

        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher combines its own new text with the other field's current text, so
                // the button looks enabled only when both fields hold at least one character.
                updateLoginBackground(s.length() > 0 && mEtCode.getText().length() > 0);
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is the same check seen from the code field, and it must stay in step with
                // the mobile watcher.
                updateLoginBackground(s.length() > 0 && mEtMobile.getText().length() > 0);
            }
        });

        mIvLoginProtocolIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProtocolIconClick();
                }
            }
        });

        mTvPromiseTitle.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View safeView) {
                if (listener != null) {
                    listener.onPromiseClick();
                }
            }
        });

        mTvUserTitle.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View safeView) {
                if (listener != null) {
                    listener.onUserTitleClick();
                }
            }
        });
        // getActivityHelper() must return a live activity when listeners are set, because the
        // detector is built from it.
        this.gestureDetector = new GestureDetector(getActivityHelper().getActivity(), new GestureTapListener());
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch events that the detector consumes are not passed on to the scroll view's
                // own handling.
                return gestureDetector.onTouchEvent(event);
            }

        });
    }

    public static class GestureTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Every single tap on the scroll area reaches the helper, and the event counts as
            // handled.
            TapHelper.handleTap();
            return true;
        }
    }


    public String getCode() {
        return mEtCode.getText().toString();
    }

    public String getMobile() {
        return mEtMobile.getText().toString();
    }

    /**
     * True for both null and zero-length text, so a field with only spaces still counts as filled.
     */
    public boolean isCodeEmpty() {
        return TextUtils.isEmpty(getCode());
    }

    public boolean isMobileEmpty() {
        return TextUtils.isEmpty(getMobile());
    }

    public SdCrmLoginMobileCodeViewHolder setAppVersion(String version) {
        mTvAppVersion.setText(version);
        return this;
    }

    public SdCrmLoginMobileCodeViewHolder setListener(LoginViewListener listener) {
        this.listener = listener;
        return this;
    }

    // state 0: code can be requested, state 1: counting down
    public SdCrmLoginMobileCodeViewHolder setCodeButtonState(int state) {
        // Returns without change once the binding has cleared the button.
        if (mTvMobileCode == null) {
            return this;
        }
        switch (state) {
            case 0:
                mTvMobileCode.setClickable(true);
                mTvMobileCode.setText("获取验证码");
                mTvMobileCode.setTextColor(AppUtils.getColor(R.color.sdcrm_login_code_color_enable));
                break;
            // This state disables the button and greys it out but keeps the current text, which
            // the countdown's onTick then overwrites each second.
            case 1:
                mTvMobileCode.setClickable(false);
                mTvMobileCode.setTextColor(AppUtils.getColor(R.color.sdcrm_login_code_color_disenable));

                break;
            // Any state other than 0 or 1 leaves the button as it is.
            default:

                break;
        }
        return this;
    }

    public SdCrmLoginMobileCodeViewHolder setProtocolChecked(boolean isChecked) {
        mIvLoginProtocolIcon.setImageResource(
                isChecked ? R.drawable.sdcrm_login_protocol_choiced : R.drawable.sdcrm_login_protocol_not_choice);
        return this;
    }

    /**
     * Changes only the background drawable, so the login button stays clickable and still reports
     * taps to the listener when it looks disabled.
     */
    public final void updateLoginBackground(boolean isEnable) {
        mTvLogin.setBackgroundResource(
                isEnable ? R.drawable.sdcrm_login_but_bg_able : R.drawable.sdcrm_login_but_bg_disable);
    }

    public void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CodeCountDownTimer();
        }
        // start is called on the reused instance, so a second call begins the 60.5-second run
        // again from the top.
        countDownTimer.start();
    }

    /**
     * Safe to call before any countdown has started, since it does nothing while the timer is
     * null.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public interface LoginViewListener {

        void onSendCodeClick();

        void onProtocolIconClick();

        void onLoginClick();

        void onUserTitleClick();

        void onPromiseClick();
    }

}
