/*
 * Receives SmsCodeSender's final result: onSuccess, or onFailure with a message to show.
 */
package verifycode.api;

/**
 * 功能描述：发送验证码回调
 *
 */
public interface SendCodeCallback {
    void onSuccess();

    void onFailure(String message);
}
