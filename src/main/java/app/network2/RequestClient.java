/*
 * Declares the configuration setters and request methods of an HTTP client whose calls return an
 * RxJava Disposable and deliver results through a ResultCallback. Instances are configured first
 * with a base URL, timeouts and cookie, header and parameter providers, and are then used to
 * create service interfaces or issue requests.
 */
package app.network2;

import app.http.callback.ResultCallback;
import app.http.model.ContentType;
import app.http.transform.HeaderTransformer;
import app.http.transform.ParamTransformer;
import app.http.transform.CookieTransformer;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The setters return a RequestClient so calls can be chained. post takes parameter values as
 * Object, while getWithHeaders and get take them as String.
 */
public interface RequestClient {

    RequestClient setBaseUrl(String baseUrl);

    /**
     * Takes a path in addition to the three timeout values, unlike the overload below.
     */
    RequestClient setTimeouts(String path, long connectTimeOut, long readTimeOut, long writeTimeOut);

    RequestClient setTimeouts(long connectTimeOut, long readTimeOut, long writeTimeOut);

    RequestClient setCookieProvider(CookieTransformer cookieProvider);

    RequestClient setHeaderProvider(HeaderTransformer headerProvider);

    RequestClient setParamProvider(ParamTransformer paramProvider);

    /**
     * Returns a RequestClient like the setters, so it can start or continue a chain.
     */
    RequestClient reset();

    <T> T create(Class<T> service);

    <T> Disposable post(String url, ContentType contentType, Map<String, Object> headers, Map<String, Object> params, ResultCallback<T> listener);

    <T> Disposable getWithHeaders(String url, Map<String, Object> headers, Map<String, String> params, ResultCallback<T> listener);

    <T> Disposable send(Observable<T> observable, ResultCallback<T> listener);

    <T> Disposable get(String baseUrl, String url, Map<String, String> params, final ResultCallback<T> listener);

}
