package base.rx.error;

import android.text.TextUtils;

/**
 * A failed API call: the HTTP code, the server's error code and message. Subclasses also serve as
 * handlers: one that matches an error (shouldRetry) deals with it in handleError.
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final String errorCode;
    private final String errorMessage;

    public ApiException(int code) {
        this(code, null, null);
    }

    public ApiException(int code, String errorCode) {
        this(code, errorCode, null);
    }

    public ApiException(int code, String errorCode, String errorMessage) {
        super(TextUtils.isEmpty(errorMessage) ? code + " " + errorCode : errorMessage);
        this.code = code;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getDisplayMessage() {
        return getMessage();
    }

    /** Whether e has this one's code, and its error code when this one names one. */
    public boolean isRetryable(ApiException e) {
        return e.getCode() == code && (errorCode == null || errorCode.equals(e.getErrorCode()));
    }

    public boolean shouldRetry(ApiException e) {
        return isRetryable(e);
    }

    public void handleError(ApiException e) {
    }
}
