// Stand-in for the captcha SDK's com.geetest.sdk.GT3Listener: the callbacks of a captcha flow.
package com.geetest.sdk;

public abstract class GT3Listener {

    public abstract void onDialogReady(String result);

    public abstract void onReceiveCaptchaCode(int code);

    public abstract void onClosed(int num);

    public abstract void onButtonClick();

    public abstract void onFailed(GT3ErrorBean errorBean);

    public abstract void onSuccess(String result);

    public abstract void onStatistics(String result);

    public abstract void onDialogResult(String result);
}
