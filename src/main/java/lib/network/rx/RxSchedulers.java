/*
 * Builds an RxJava transformer for Retrofit responses that passes on only the body of a successful
 * call whose result_code matches NetworkConfig.successResultCode. A map step checks the HTTP
 * outcome first and the business code second. An onErrorResumeNext step then turns an IOException
 * into an ApiException carrying the network error code and passes any other error on unchanged.
 */
package lib.network.rx;

import com.zenvotia.module.common.model.BaseModel;

import java.io.IOException;

import app.network.config.NetworkConfig;
import base.rx.error.ApiException;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import retrofit2.Response;

/**
 * Unwraps an API response: an HTTP failure, a result_code other than "0" or a network failure
 * (NetworkConfig.networkErrorCode) becomes an ApiException.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<Response<BaseModel<T>>, BaseModel<T>> applySchedulers() {
        return new ObservableTransformer<Response<BaseModel<T>>, BaseModel<T>>() {
            @Override
            public ObservableSource<BaseModel<T>> apply(Observable<Response<BaseModel<T>>> upstream) {
                return upstream.map(new Function<Response<BaseModel<T>>, BaseModel<T>>() {
                    @Override
                    public BaseModel<T> apply(Response<BaseModel<T>> response) {
                        BaseModel<T> model = response.body();
                        // A non-2xx status or a missing body fails here with no result code, so
                        // the caller gets only the HTTP status code and message.
                        if (!response.isSuccessful() || model == null) {
                            throw new ApiException(response.code(), null, response.message());
                        }
                        // successResultCode is the receiver of equals, so a null result_code in
                        // the body fails the check instead of throwing NullPointerException.
                        if (!NetworkConfig.successResultCode.equals(model.result_code)) {
                            throw new ApiException(response.code(), model.result_code, model.message);
                        }
                        return model;
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<BaseModel<T>>>() {
                    @Override
                    public ObservableSource<BaseModel<T>> apply(Throwable e) {
                        // ApiExceptions thrown by the map step also reach this handler, but they
                        // are not IOExceptions, so they pass through as they are. A socket
                        // timeout, for example, is an IOException and becomes
                        // ApiException(networkErrorCode, null, its message).
                        return Observable.error(e instanceof IOException
                                ? new ApiException(NetworkConfig.networkErrorCode, null, e.getMessage()) : e);
                    }
                });
            }
        };
    }
}
