package flutter.bridge;

/**
 * 功能描述：方法结果回调
 *
 */
public interface ResultCallback {
    // Method callback.
    void onResult(int error, Object result);
}
