package app.http.callback;

/**
 * 结果回调
 */
public abstract class ResultCallback<T> {
    /**
     * 成功回调
     */
    public abstract void onSuccess(T response);

    /**
     * 失败回调
     */
    public abstract void onError(Throwable t);

}
