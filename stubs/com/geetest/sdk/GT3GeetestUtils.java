// Stand-in for the captcha SDK's com.geetest.sdk.GT3GeetestUtils (not served by a registry; the
// captcha service is not here). It runs the SDK's custom flow without a dialog: the button click
// asks the app for the first API's answer, and the challenge found there comes back as the solved
// captcha that the app then verifies with its server.
package com.geetest.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class GT3GeetestUtils {
    private GT3ConfigBean config;
    private boolean destroyed;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    public void startCustomFlow() {
        config.listener.onButtonClick();
    }

    /** Called by the app once the first API's answer is set on the config. */
    public void getGeetest() {
        if (destroyed) {
            return;
        }
        JSONObject api1 = config.api1Json;
        if (api1 == null || api1.optString("challenge").isEmpty()) {
            config.listener.onFailed(new GT3ErrorBean("-1", "captcha is not available"));
            return;
        }
        config.listener.onReceiveCaptchaCode(1);
        try {
            String challenge = api1.getString("challenge");
            JSONObject result = new JSONObject();
            result.put("geetest_challenge", challenge);
            result.put("geetest_validate", challenge);
            result.put("geetest_seccode", challenge);
            config.listener.onDialogResult(result.toString());
        } catch (JSONException e) {
            config.listener.onFailed(new GT3ErrorBean("-2", e.getMessage()));
        }
    }

    public void showSuccessDialog() {
        config.listener.onSuccess("");
    }

    public void showFailedDialog() {
        config.listener.onFailed(new GT3ErrorBean("-3", "captcha verification failed"));
    }

    public void destory() {
        destroyed = true;
    }
}
