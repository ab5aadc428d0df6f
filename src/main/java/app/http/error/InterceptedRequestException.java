/*
 * An ApiException with the fixed code -99999 for requests that were intercepted.
 */
package app.http.error;

/**
 * 请求被拦截了，需要单独处理
 */
public class InterceptedRequestException extends ApiException {
    public InterceptedRequestException(String authority, String path) {
        super(-99999, "请求被拦截，需单独处理", authority, path);
    }
}
