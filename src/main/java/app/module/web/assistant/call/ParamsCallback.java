package app.module.web.assistant.call;

/**
 * Receives the value an action delivers later.
 */
public interface ParamsCallback<T> {
    void onResult(T result);
}
