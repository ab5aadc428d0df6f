/*
 * Builds the Retrofit ApiService over an OkHttp client with timeouts and the wxToken interceptor.
 * It exposes token and user-role calls whose raw Response-wrapped models pass through
 * RxSchedulers.applySchedulers to come out as the payload type.
 */
package app.api.service;

import app.api.interceptor.WxTokenInterceptor;
import app.config.ApiConfig;
import app.network.rx.RxSchedulers;

import h.j.a.config.FailFastConfig;
import app.http.client.HttpClientFactory;
import okhttp3.logging.HttpLoggingInterceptor;

import com.cynebex.crm.model.UserRoleInfo;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 服务接口
 *
 */

public class ApiClient {

    public final ApiService service;

    public ApiClient() {
        // Defaults to ApiConfig.baseUrl with a 10-second timeout.
        this(ApiConfig.baseUrl, 10);
    }

    /**
     * 获取token
     */
    public Observable<String> fetchToken(String mobile, String code, String key) {
        return service.getToken(mobile, code, key).compose(RxSchedulers.applySchedulers());
    }

    /**
     * 获取用户信息
     */
    public Observable<UserRoleInfo> fetchUserRoleInfo() {
        // The endpoint is form-encoded with one required field, so an empty string is sent for it.
        return service.getUserInfo("").compose(RxSchedulers.applySchedulers());
    }

    /**
     * 构造服务接口
     */
    public ApiClient(String baseUrl, long timeout) {
        OkHttpClient.Builder clientBuilder = HttpClientFactory.createBuilder();
        // A zero or negative timeout leaves the builder's own timeouts in place; the default of 10
        // sets connect, read and write to 10 s each.
        if (timeout > 0) {
            clientBuilder.connectTimeout(timeout, TimeUnit.SECONDS);
            clientBuilder.readTimeout(timeout, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(timeout, TimeUnit.SECONDS);
        }

        // Added before the logging interceptor, and OkHttp runs interceptors in the order they are
        // added, so any logged request already includes wxToken.
        clientBuilder.addInterceptor(new WxTokenInterceptor());

        if (FailFastConfig.failFast) {
            clientBuilder.addInterceptor(new HttpLoggingInterceptor());
        }
        Retrofit retrofit = HttpClientFactory.createRetrofit(baseUrl, clientBuilder);
        service = retrofit.create(ApiService.class);
    }

}
