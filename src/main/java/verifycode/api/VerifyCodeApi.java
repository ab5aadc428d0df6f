/*
 * Retrofit POST endpoints on the API host, each taking a string map body: send an SMS code, start
 * a captcha, and verify a captcha answer.
 */
package verifycode.api;

import app.http.model.ApiResponse;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 功能描述：验证码相关接口
 *
 */
public interface VerifyCodeApi {
    @POST("/api/account/v3/verify-code-send")
    public Observable<ApiResponse<Object>> sendVerifyCode(@Body HashMap<String, String> body);

    /**
     * data is a JSON string that SmsCodeSender parses for the captcha setup.
     */
    @POST("/api/account/v3/start-captcha")
    public Observable<ApiResponse<String>> startCaptcha(@Body HashMap<String, String> body);

    @POST("/api/account/v3/verify-captcha")
    public Observable<ApiResponse<Object>> verifyCaptcha(@Body HashMap<String, String> body);
}
