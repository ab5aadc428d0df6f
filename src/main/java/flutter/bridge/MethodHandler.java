/*
 * Native code for one module/method pair, answering through ResultCallback.onResult.
 */
package flutter.bridge;

/**
 * 功能描述：Channel调用方法回调
 *
 */
public interface MethodHandler {
    void handle(Object params, ResultCallback result);
}
