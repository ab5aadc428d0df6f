/*
 * Wraps the shared lib.network.rx.RxSchedulers transformer, which turns each
 * Response<BaseModel<T>> into a BaseModel<T>, and then maps it to its data field. Callers compose
 * it onto a Retrofit observable to receive bare T values.
 */
package app.network.rx;

import com.zenvotia.module.common.model.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import retrofit2.Response;

/**
 * Unwraps an API response to its data; failures become ApiExceptions as in lib.network.rx.RxSchedulers.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<Response<BaseModel<T>>, T> applySchedulers() {
        return new ObservableTransformer<Response<BaseModel<T>>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<Response<BaseModel<T>>> upstream) {
                // The explicit <T> ties the shared transformer's output to the BaseModel<T> that
                // the map below consumes.
                return upstream.compose(lib.network.rx.RxSchedulers.<T>applySchedulers())
                        .map(new Function<BaseModel<T>, T>() {
                            @Override
                            public T apply(BaseModel<T> model) {
                                // A null data here makes RxJava 2's map emit a
                                // NullPointerException error instead of a value.
                                return model.data;
                            }
                        });
            }
        };
    }
}
