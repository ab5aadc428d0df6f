/*
 * Holds a response's numeric code, message and typed data payload in public fields with plain
 * getters.
 */
package app.http.model;

// ---- API 响应 ----
public class ApiResponse<T> {
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
