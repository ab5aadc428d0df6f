/*
 * Holds one shared request client for the code-sending API, created by init() against
 * ApiConfig.baseUrl. Every other method needs init() first: without a client, createService
 * returns null, request reports an error to its callback and the setters do nothing. A non-empty
 * base URL passed to createService or setBaseUrl stays on the client for all later services and
 * requests.
 */
package login.manager;

import android.text.TextUtils;

import java.util.Map;

import io.reactivex.Observable;

import app.config.ApiConfig;
import app.http.callback.ResultCallback;
import app.http.transform.HeaderTransformer;
import app.http.transform.ParamTransformer;
import app.network2.RequestClient;
import app.network2.RetrofitClient;
import verifycode.api.ParamsProvider;

public class NetworkManager {
    public static NetworkManager instance;
    /**
     * Null until init(); replaced by a new client if init() runs again.
     */
    public RequestClient client;

    public static NetworkManager getInstance() {
        if(instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public void init() {
        RequestClient client = RetrofitClient.create();
        client.setTimeouts(10 * 1000, 5000, 5000);
        client.setBaseUrl(ApiConfig.baseUrl);
        this.client = client;
    }

    /**
     * The baseUrl argument goes to setBaseUrl and becomes the client's base URL before the service
     * is created; an empty string leaves it unchanged.
     */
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
            // With no client and no callback the request is dropped without any report.
            callback.onError(new Throwable("网络工具未初始化"));
        }
    }

    public void setBaseUrl(String baseUrl) {
        if(!TextUtils.isEmpty(baseUrl)) {
            if(client != null) {
                client.setBaseUrl(baseUrl);
            }
        }
    }

    /**
     * The same provider map is used for both headers and parameters; getParams() is called on each
     * transform and the incoming map is ignored.
     */
    public void setParamsProvider(final ParamsProvider provider) {
        if(client != null && provider != null) {
            client.setHeaderProvider(new HeaderTransformer() {
                @Override
                public Map<String, String> transform(Map<String, String> map) {
                    return provider.getParams();
                }
            });
            client.setParamProvider(new ParamTransformer() {
                @Override
                public Map<String, String> transform(Map<String, String> map) {
                    return provider.getParams();
                }
            });
        }
    }
}
