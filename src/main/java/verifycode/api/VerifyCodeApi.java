package verifycode.api;

import app.http.model.ApiResponse;

import java.util.HashMap;

import k.b.l_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 功能描述：验证码相关接口
 *
 */
public interface VerifyCodeApi {
    /**
     * Sends the SMS code; a response code of 71211 makes SmsCodeSender start the Geetest check
     * instead.
     */
    @POST("/api/account/v3/verify-code-send")
    public l_2<ApiResponse<Object>> sendVerifyCode(@Body HashMap<String, String> body);

    @POST("/api/account/v3/start-captcha")
    public l_2<ApiResponse<String>> startCaptcha(@Body HashMap<String, String> body);

    @POST("/api/account/v3/verify-captcha")
    public l_2<ApiResponse<Object>> verifyCaptcha(@Body HashMap<String, String> body);
}
