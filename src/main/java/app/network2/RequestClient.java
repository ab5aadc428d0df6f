package app.network2;

import app.http.callback.ResultCallback;
import app.http.model.ContentType;
import app.http.transform.HeaderTransformer;
import app.http.transform.ParamTransformer;
import app.http.transform.RequestListTransformer;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The setters return a RequestClient so calls can be chained. execute2 takes header values as
 * Object, while post2 and get take them as String.
 */
public interface RequestClient {

    RequestClient setTag(String baseUrl);

    RequestClient setTimeouts(String mbaseUrl, long connectTimeOut, long readTimeOut, long writeTimeOut);

    RequestClient setRetry(long retry, long retryDelay, long retryIncreaseDelay);

    RequestClient setCache(RequestListTransformer requestListTransformer);

    RequestClient setListener(HeaderTransformer headerTransformer);

    RequestClient addInterceptor(ParamTransformer paramTransformer);

    RequestClient reset();

    <T> T create2(Class<T> service);

    <T> Disposable execute2(String url, ContentType method, Map<String, Object> params, Map<String, Object> headers, ResultCallback<T> listener);

    <T> Disposable post2(String url, Map<String, Object> params, Map<String, String> headers, ResultCallback<T> listener);

    <T> Disposable send(Observable<T> mobservable, ResultCallback<T> listener);

    <T> Disposable get(String url, String baseUrl, Map<String, String> headers, final ResultCallback<T> listener);

}
