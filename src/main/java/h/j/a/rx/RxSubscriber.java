package h.j.a.rx;

import java.util.ArrayList;
import java.util.List;

import app.http.rx.DisposableObserverBase;
import base.rx.error.ApiException;

/**
 * The observer of the app's API calls: data arrives in onData, errors in recordError, where the
 * global handlers deal with the API errors they take (a lost session, a network failure).
 */
public class RxSubscriber<T> extends DisposableObserverBase<T> {
    private static final List<ApiException> globalErrorHandlers = new ArrayList<>();

    public static void addGlobalErrorHandler(ApiException handler) {
        globalErrorHandlers.add(handler);
    }

    @Override
    public final void handleNext(T t) {
        onData(t);
    }

    @Override
    public final void handleError(Throwable throwable) {
        recordError(throwable);
    }

    public void onData(T t) {
    }

    public void recordError(Throwable e) {
        if (e instanceof ApiException) {
            for (ApiException handler : globalErrorHandlers) {
                if (handler.shouldRetry((ApiException) e)) {
                    handler.handleError((ApiException) e);
                }
            }
        }
    }
}
