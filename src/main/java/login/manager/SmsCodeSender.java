/*
 * Sends an SMS verification code for a phone number and, when the server demands it, runs a
 * Geetest captcha first, reporting the outcome to a SendCodeCallback. fetchCaptchaImage starts
 * everything: it stores phone and verifyKey, GETs an image path built from them, then
 * sendVerifyCode posts the code request. A 71211 reply builds a Geetest flow whose listener calls
 * requestCaptcha for the start data and verifyGeetest to check the user's answer. phone, verifyKey
 * and callback are shared by every step, and both network managers must be initialised before
 * construction, or their services are null.
 */
package login.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.login.ArrayRes;
import app.sdk.login.StringRes;
import app.config.ApiConfig;
import app.http.callback.ResultCallback;
import app.http.model.ApiResponse;
import verifycode.api.SendCodeCallback;
import verifycode.api.VerifyCodeApi;

import io.reactivex.Observable;

/**
 * 功能描述：发送短信验证码，并负责极验验证
 *
 */
public class SmsCodeSender {
    /**
     * Source of the digit strings, the failure message and the Geetest context; held for the
     * sender's lifetime.
     */
    public Activity activity;
    public VerifyCodeApi verifyCodeApi;//用于发送验证码
    public VerifyCodeApi passportApi;//用于极验验证
    /**
     * phone and verifyKey are set by fetchCaptchaImage and go into every request body after it.
     */
    public String phone;
    public String verifyKey;
    /**
     * May be null; every report checks it, so results arrive only when it is set before they
     * occur.
     */
    public SendCodeCallback callback;

    public GT3ConfigBean geetestConfig;
    /**
     * Null until the first 71211 reply; each such reply replaces both the config and the utils.
     */
    public GT3GeetestUtils geetestUtils;

    public SmsCodeSender(Activity activity) {
        this.activity = activity;

        // Null when NetworkManager.init() has not run; the call also sets that client's base URL
        // to ApiConfig.baseUrl.
        verifyCodeApi = NetworkManager.getInstance().createService(ApiConfig.baseUrl, VerifyCodeApi.class);

        passportApi = PassportNetworkManager.getInstance().createService(ApiConfig.baseUrl, VerifyCodeApi.class);

        digitMap = new HashMap<>();
        String[] array = this.activity.getResources().getStringArray(ArrayRes.sd_login_send_code_array);
        // The map is filled only when the resource has exactly ten entries, entry i standing for
        // the digit character i; otherwise it stays empty and buildCaptchaUrl drops all digits.
        if (array != null && array.length == 10) {
            for (int i = 0; i < 10; i++) {
                digitMap.put(String.valueOf(i), array[i]);
            }
        }
    }

    /**
     * Needs phone and verifyKey set. Each phone character found in digitMap is replaced by its
     * string and others are dropped; the key is lowercased and its first four characters cut.
     * Example: phone "12" and key "ABCDefg" give /api/account/resource/vc/ + array[1] + array[2] +
     * "i" + "efg" + ".jpg".
     */
    public String buildCaptchaUrl() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("/api/account/resource/vc/");
        // With an empty phone or a key of four characters or fewer, only the bare prefix path is
        // returned.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyKey) && verifyKey.length() > 4) {
            String[] phoneArr = phone.split("");
            StringBuffer phoneBuffer = new StringBuffer();
            if (phoneArr != null) {
                for (int i = 0; i < phoneArr.length; i++) {
                    if (digitMap.containsKey(phoneArr[i])) {
                        phoneBuffer.append(digitMap.get(phoneArr[i]));
                    }
                }
            }

            String key = verifyKey.toLowerCase().substring(4);
            buffer.append(phoneBuffer);
            buffer.append("i");
            buffer.append(key);
            buffer.append(".jpg");
        }

        return buffer.toString();
    }

    /**
     * Digit character to resource string, built once in the constructor.
     */
    public Map<String, String> digitMap;

    /**
     * 初始化极验验证
     */
    private void initGeetest() {
        // A new Geetest setup is built each time the server answers 71211. The listener calls into
        // this class as follows: onButtonClick calls requestCaptcha, onDialogResult calls
        // verifyGeetest, and onFailed and onSuccess report failure or success to callback.
        geetestUtils = new GT3GeetestUtils(activity);

        geetestConfig = new GT3ConfigBean();
        geetestConfig.setPattern(1);
        geetestConfig.setCanceledOnTouchOutside(true);
        geetestConfig.setLang(null);
        geetestConfig.setTimeout(10000);
        geetestConfig.setListener(new GT3Listener() {
            @Override
            public void onButtonClick() {
                requestCaptcha();
            }

            @Override
            public void onReceiveCaptchaCode(int status) {

            }

            @Override
            public void onDialogReady(String result) {
            }

            @Override
            public void onFailed(GT3ErrorBean result) {
                if (callback != null) {
                    // The SDK's errorDesc is passed on as the failure message.
                    callback.onFailure(result.errorDesc);
                }
            }

            @Override
            public void onDialogResult(String result) {
                verifyGeetest(result);
            }

            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    // The same callback hears success whether the code was sent directly or after
                    // the captcha passed.
                    callback.onSuccess();
                }
            }

            @Override
            public void onClosed(int status) {

            }

            @Override
            public void onStatistics(String message) {

            }
        });

        // The config must be handed to init before startCustomFlow begins the flow that leads to
        // the listener calls.
        geetestUtils.init(geetestConfig);

        geetestUtils.startCustomFlow();
    }

    /**
     * Does nothing when no captcha flow has been built.
     */
    public void destroyGeetest() {
        if (geetestUtils != null) {
            geetestUtils.destory();
        }
    }

    /**
     * Entry point: set the callback first. The captcha image GET's outcome and body are not used;
     * either way sendVerifyCode follows, so the code request starts only after the GET returns.
     */
    public void fetchCaptchaImage(String phone, String verifyKey) {
        this.phone = phone;
        this.verifyKey = verifyKey;

        String captchaUrl = buildCaptchaUrl();

        PassportNetworkManager.getInstance().get(
                ApiConfig.baseUrl,
                captchaUrl,
                null,
                new ResultCallback<Object>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Reached on GET failure too, so a failed image fetch does not stop the
                        // code request.
                        sendVerifyCode();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        sendVerifyCode();
                    }
                }
        );
    }

    public void setCallback(SendCodeCallback callback) {
        this.callback = callback;
    }

    /**
     * 极验验证
     */
    private void requestCaptcha() {
        // Every outcome, including a missing service and network errors, passes a value (possibly
        // null) to setApi1Json and then calls getGeetest.
        if (passportApi != null) {
            // Same phone and key as the code request, with a fixed clientType.
            HashMap<String, String> body = new HashMap<>();
            body.put("mobile", phone);
            body.put("key", verifyKey);
            body.put("clientType", "native");
            Observable<ApiResponse<String>> observable = passportApi.startCaptcha(body);
            PassportNetworkManager.getInstance().request(
                    observable,
                    new ResultCallback<ApiResponse<String>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            geetestConfig.setApi1Json(null);
                            geetestUtils.getGeetest();
                        }

                        @Override
                        public void onSuccess(ApiResponse<String> apiResponse) {
                            JSONObject res_json = null;
                            // Only a code of 0 with non-empty data is parsed; a parse failure
                            // leaves res_json null, as other replies do.
                            if (apiResponse != null && apiResponse.getCode() == 0 && !TextUtils.isEmpty(apiResponse.getData())) {
                                try {
                                    res_json = new JSONObject(apiResponse.getData());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // setApi1Json must precede getGeetest, which continues the captcha
                            // with whatever start data was set.
                            geetestConfig.setApi1Json(res_json);
                            geetestUtils.getGeetest();
                        }
                    }
            );
        } else {
            geetestConfig.setApi1Json(null);
            geetestUtils.getGeetest();
        }
    }

    /**
     * Outcomes: code 0 reports success, 71211 starts the captcha, another code reports the
     * server's message, and a null reply, network error or missing service reports the local
     * send-failure string.
     */
    private void sendVerifyCode() {
        if (verifyCodeApi != null) {
            HashMap<String, String> body = new HashMap<>();
            body.put("mobile", phone);
            body.put("key", verifyKey);
            Observable<ApiResponse<Object>> observable = verifyCodeApi.sendVerifyCode(body);
            NetworkManager.getInstance().request(
                    observable,
                    new ResultCallback<ApiResponse<Object>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            if (callback != null) {
                                // Network errors get a local resource string, not a server
                                // message.
                                callback.onFailure(activity.getString(StringRes.sd_login_send_code_fail));
                            }
                        }

                        @Override
                        public void onSuccess(ApiResponse<Object> apiResponse) {
                            if (apiResponse != null) {
                                if (apiResponse.getCode() == 0) {
                                    // 发送验证码成功
                                    if (callback != null) {
                                        callback.onSuccess();
                                    }
                                } else {
                                    if (apiResponse.getCode() == 71211) {
                                        //需要极验验证
                                        initGeetest();
                                    } else {
                                        if (callback != null) {
                                            // Any other non-zero code passes the server's own
                                            // message through.
                                            callback.onFailure(apiResponse.getMessage());
                                        }
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFailure(activity.getString(StringRes.sd_login_send_code_fail));
                                }
                            }
                        }
                    }
            );
        } else if (callback != null) {
            callback.onFailure(activity.getString(StringRes.sd_login_send_code_fail));
        }
    }

    /**
     * validata is the JSON string from onDialogResult. Its geetest_challenge, geetest_validate and
     * geetest_seccode fields go into the body; missing fields become empty strings through
     * optString.
     */
    private void verifyGeetest(String validata) {
        // Only a response code of 0 calls showSuccessDialog. A missing service, empty input, bad
        // JSON, a network error or a non-zero code all call showFailedDialog.
        if (passportApi != null && !TextUtils.isEmpty(validata)) {
            try {
                // Example input: {"geetest_challenge": c, "geetest_validate": v,
                // "geetest_seccode": s} becomes geetestChallenge c, geetestValidate v and
                // geetestSeccode s alongside mobile, key and clientType.
                JSONObject jsonObject = new JSONObject(validata);

                HashMap<String, String> body = new HashMap<>();
                body.put("mobile", phone);
                body.put("key", verifyKey);
                body.put("clientType", "native");
                body.put("geetestChallenge", jsonObject.optString("geetest_challenge"));
                body.put("geetestValidate", jsonObject.optString("geetest_validate"));
                body.put("geetestSeccode", jsonObject.optString("geetest_seccode"));
                PassportNetworkManager.getInstance().request(
                        passportApi.verifyCaptcha(body),
                        new ResultCallback<ApiResponse<Object>>() {
                            @Override
                            public void onError(Throwable throwable) {
                                geetestUtils.showFailedDialog();
                            }

                            @Override
                            public void onSuccess(ApiResponse<Object> apiResponse) {
                                if (apiResponse != null && apiResponse.getCode() == 0) {
                                    geetestUtils.showSuccessDialog();
                                } else {
                                    geetestUtils.showFailedDialog();
                                }
                            }
                        }
                );
            } catch (JSONException e) {
                e.printStackTrace();
                geetestUtils.showFailedDialog();
            }
        } else {
            geetestUtils.showFailedDialog();
        }
    }
}
