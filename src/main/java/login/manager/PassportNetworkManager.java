/*
 * Keeps a second, separate request client for the captcha calls, with the same init, createService
 * and request rules as NetworkManager, plus a get that names its base URL per call. SmsCodeSender
 * uses it for the captcha image GET and the start and verify captcha posts.
 */
package login.manager;

import android.text.TextUtils;

import java.util.Map;

import io.reactivex.Observable;

import app.http.callback.ResultCallback;
import app.config.ApiConfig;
import app.network2.RequestClient;
import app.network2.RetrofitClient;

public class PassportNetworkManager {
    public static PassportNetworkManager instance;
    public RequestClient client;

    public static PassportNetworkManager getInstance() {
        if(instance == null) {
            instance = new PassportNetworkManager();
        }
        return instance;
    }

    /**
     * The API host (ApiConfig.baseUrl) is the client's base URL; SmsCodeSender builds passportApi
     * against the same host.
     */
    public void init() {
        RequestClient client = RetrofitClient.create();
        client.setTimeouts(10 * 1000, 5000, 5000);
        client.setBaseUrl(ApiConfig.baseUrl);
        this.client = client;
    }

    public <T> T createService(String baseUrl, Class<T> clz) {
        if(client != null) {
            setBaseUrl(baseUrl);
            return client.<T>create(clz);
        }
        return null;
    }

    public <T> void request(Observable<T> o, ResultCallback<T> callback) {
        if(client != null) {
            client.send(o, callback);
        } else if(callback != null) {
            // Both request and get need init(); otherwise the callback gets an error, and a null
            // callback means nothing happens.
            callback.onError(new Throwable("网络工具未初始化"));
        }
    }

    public <T> void get(String baseUrl, String relativeUrl, Map<String, String> params, ResultCallback<T> callback) {
        if(client != null) {
            // baseUrl and relativeUrl are passed as is; SmsCodeSender sends ApiConfig.baseUrl with
            // a path starting /api/account/resource/vc/.
            client.get(baseUrl, relativeUrl, params, callback);
        } else if(callback != null) {
            callback.onError(new Throwable("网络工具未初始化"));
        }
    }

    /**
     * createService calls this, so the baseUrl of the last service created is the client's.
     */
    public void setBaseUrl(String baseUrl) {
        if(client != null && !TextUtils.isEmpty(baseUrl)) {
            client.setBaseUrl(baseUrl);
        }
    }
}
