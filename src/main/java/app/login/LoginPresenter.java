/*
 * Runs the SMS-code login page. The view holder reports clicks here, and this presenter checks the
 * mobile number, the code and the agreement toggle before acting. sendCode asks SmsCodeSender for
 * a code and drives the holder's button state and countdown. submitLogin fetches a token, caches
 * it, then fetches role info. For an allowed role it caches the full record, opens the Flutter
 * main page, posts a success event and finishes the activity with result 101.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cynebex.crm.R;
import lib.common.base.util.AppUtils;
import com.cynebex.crm.flutter.SdCrmFlutterActivity;
import com.cynebex.crm.login.viewhoder.SdCrmLoginMobileCodeViewHolder;
import com.cynebex.crm.model.UserRoleInfo;
import com.cynebex.crm.model.message.PushTransmitMessage;
import com.cynebex.crm.web.WebViewActivity;

import h.j.a.lifecycle.ActivityHost;
import app.common.web.WebBridgeBase;
import h.j.a.rx.RxSubscriber;
import base.rx.error.ApiException;
import app.http.rx.RxSchedulers;
import base.util.ToastUtils;
import lib.base.core.holder.PageView;
import verifycode.api.SendCodeCallback;
import login.manager.SmsCodeSender;
import app.api.ApiProvider;
import app.route.FlutterRoute;
import core.crm.app.common.route.LoginTracker;
import app.crm.login.UserRoleCache;
import app.event.LoginSuccessEvent;

import io.reactivex.ObservableSource;

public class LoginPresenter extends WebBridgeBase
        implements SdCrmLoginMobileCodeViewHolder.LoginViewListener {
    public SdCrmLoginMobileCodeViewHolder viewHolder;
    /**
     * Starts false and flips on each tap of the agreement icon; submitLogin will not go on while
     * it is false.
     */
    public boolean protocolChecked;

    /**
     * Passed to the Flutter main page after login; stays null unless setPushMessage was called
     * first.
     */
    public PushTransmitMessage pushMessage;

    public LoginPresenter(ActivityHost host, ViewGroup viewGroup) {
        super(host);

        // The holder is built inside viewGroup and reports its clicks here through the listener
        // set on the next line.
        viewHolder = PageView.createHolder(SdCrmLoginMobileCodeViewHolder.class,
                viewGroup, true, this.host);
        viewHolder.setListener(this);
        viewHolder.setAppVersion(getVersionText());
    }

    @Override
    public void onLoginClick() {
        submitLogin();
    }

    @Override
    public void onPromiseClick() {
        // Opens WebViewActivity with the agreement's title and address in the extras bundle.
        Intent intent = new Intent(host.getActivity(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "用户协议");
        bundle.putString("url", "https://www.crm-docs.example/luban/3mymcimf6y72/1");
        intent.putExtras(bundle);
        host.getActivity().startActivity(intent);
    }

    @Override
    public void onSendCodeClick() {
        sendCode();
    }

    @Override
    public void onProtocolIconClick() {
        protocolChecked = !protocolChecked;
        viewHolder.setProtocolChecked(protocolChecked);
    }

    @Override
    public void onUserTitleClick() {
        Intent intent = new Intent(host.getActivity(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "隐私协议");
        bundle.putString("url", "https://www.crm-docs.example/luban/5xdifenfx4te/1");
        intent.putExtras(bundle);
        host.getActivity().startActivity(intent);
    }

    /**
     * Only the length is checked: an empty field shows the input hint, "123" is rejected as too
     * short, and "1234" or longer passes.
     */
    private boolean validateCode() {
        if (viewHolder.isCodeEmpty()) {
            ToastUtils.showToast(R.string.sdcrm_input_code);
            return false;
        }
        if (viewHolder.getCode().length() < 4) {
            ToastUtils.showToast(R.string.sdcrm_input_valid_code);
            return false;
        }
        return true;
    }

    /**
     * Same pattern for the mobile field: under 11 characters, such as a 10-digit entry, is
     * rejected, and 11 or more passes. The characters themselves are not checked.
     */
    private boolean validateMobile() {
        if (viewHolder.isMobileEmpty()) {
            ToastUtils.showToast(R.string.sdcrm_input_mobile);
            return false;
        }
        if (viewHolder.getMobile().length() < 11) {
            ToastUtils.showToast(R.string.sdcrm_input_valid_mobile);
            return false;
        }
        return true;
    }

    /**
     * 判断是否同意协议。若不同意，提示.
     */
    private boolean checkProtocol() {
        if (!protocolChecked) {
            ToastUtils.showToast(R.string.sdcrm_login_protocol_hint);
        }

        return protocolChecked;
    }

    private void submitLogin() {
        // The && chain stops at the first failure, so the checks run mobile, code, then protocol,
        // and at most one toast appears.
        if (validateMobile() && validateCode() && checkProtocol()) {
            String mobile = viewHolder.getMobile();
            String code = viewHolder.getCode();
            // Called with true before the request. Each failure path below calls it with false,
            // while the success path finishes the activity instead.
            host.onWindowFocusChanged(true);
            ApiProvider.getService()
                    .fetchToken(mobile, code, "REG-CFANPBDE")
                    .flatMap(new io.reactivex.functions.Function<String, ObservableSource<UserRoleInfo>>() {
                        @Override
                        public ObservableSource<UserRoleInfo> apply(String token) throws Exception {
                            // The token is cached before fetchUserRoleInfo. onData reads it back from
                            // this cache entry.
                            UserRoleInfo info = new UserRoleInfo();
                            info.setWxToken(token);
                            UserRoleCache.saveUserRoleInfo(info);
                            return ApiProvider.getService().fetchUserRoleInfo();
                        }
                    })
                    .compose(RxSchedulers.ioToMainTransformer())
                    .subscribe(new RxSubscriber<UserRoleInfo>() {
                        // An error from either request ends up here. Clearing the cache removes
                        // the token-only record saved in flatMap. An ApiException supplies its own
                        // display text; any other error gets a generic failure message.
                        @Override
                        public void recordError(Throwable e) {
                            super.recordError(e);
                            UserRoleCache.clearUserRoleInfo();
                            if (e instanceof ApiException) {
                                ToastUtils.show(((ApiException)e).getDisplayMessage());
                            } else {
                                ToastUtils.show("登录失败请重试");
                            }
                            host.onWindowFocusChanged(false);
                        }

                        @Override
                        public void onData(UserRoleInfo userRoleInfo) {
                            super.onData(userRoleInfo);
                            // A role the cache rejects is handled like a failure: the cached token
                            // is cleared and the user stays on the page.
                            if (!UserRoleCache.isRoleAllowed(userRoleInfo)) {
                                ToastUtils.showToast(R.string.sdcrm_role_no_support);
                                UserRoleCache.clearUserRoleInfo();
                                host.onWindowFocusChanged(false);
                                return;
                            }
                            // The second response replaces the cached record, so the token saved
                            // in flatMap is copied onto it first and the stored record keeps it.
                            userRoleInfo.setWxToken(UserRoleCache.getUserRoleInfo().getWxToken());
                            UserRoleCache.saveUserRoleInfo(userRoleInfo);
                            // With null params, buildUrl gives the bare mainv2 route with no
                            // query; the push message, possibly null, goes along with it.
                            SdCrmFlutterActivity.openWithTransmitMessage(host.getActivity(),
                                                               FlutterRoute.buildUrl("mainv2", null),
                                                               pushMessage);

                            // The full record is saved before the event is posted and before the
                            // activity finishes.
                            LoginSuccessEvent.postLoginSuccess();
                            host.getActivity().setResult(101);
                            host.getActivity().finish();
                            ToastUtils.showToast(R.string.sdcrm_login_success);
                        }
                    });

        }
    }

    /**
     * Reads versionName from the package manager. If the package lookup fails, the result is just
     * "v " with nothing after it.
     */
    private String getVersionText() {
        String text = "v ";
        try {
            Context context = AppUtils.getContext();
            text += context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return text;
    }

    private void sendCode() {
        // Only the mobile number is needed to request a code; the code and agreement checks apply
        // at submit.
        if (validateMobile()) {
            LoginTracker.track(host.getActivity());
            // The button goes to state 1 before the request and back to 0 on failure. Success
            // leaves the state as it is and starts the countdown instead.
            viewHolder.setCodeButtonState(1);

            final SmsCodeSender smsCodeSender = new SmsCodeSender(host.getActivity());
            // Each outcome ends by calling destroyGeetest on the sender, which is final so the
            // callback can reach it.
            smsCodeSender.setCallback(new SendCodeCallback() {

                @Override
                public void onFailure(String msg) {
                    // A null or empty failure message is replaced by a default text.
                    msg = TextUtils.isEmpty(msg) ? "发送验证码失败" : msg;
                    ToastUtils.show(msg);
                    viewHolder.setCodeButtonState(0);
                    viewHolder.cancelCountDown();
                    smsCodeSender.destroyGeetest();
                }

                @Override
                public void onSuccess() {
                    ToastUtils.showToast(R.string.sdcrm_login_code_send_success);
                    viewHolder.startCountDown();
                    smsCodeSender.destroyGeetest();
                }
            });
            // Uses the same literal that fetchToken gets in submitLogin.
            smsCodeSender.fetchCaptchaImage(viewHolder.getMobile(), "REG-CFANPBDE");
        }
    }

    @Override
    public void destroy() {
        // A login screen closed without signing in tells who waits for the login (a web page's
        // SDK call) that it was cancelled.
        if (!UserRoleCache.hasUserRoleInfo()) {
            // Posts the event whose name is "logins_cancel".
            LoginSuccessEvent.postLoginCancel();
        }
        super.destroy();
    }

    /**
     * onData reads this field when login succeeds, so it must be set before then to reach the
     * Flutter page.
     */
    public void setPushMessage(PushTransmitMessage pushMessage) {
        this.pushMessage = pushMessage;
    }
}
