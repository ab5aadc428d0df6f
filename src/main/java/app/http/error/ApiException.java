/*
 * An IOException carrying a numeric business code; its message puts code, message, authority and
 * path on separate lines after a leading newline.
 */
package app.http.error;

import java.io.IOException;

/**
 * 业务异常
 */
public class ApiException extends IOException {
    public int code;

    public ApiException(int code, String message, String authority, String path) {
        super("\n"
                + "code = " + code + "\n"
                + "msg = " + message + "\n"
                + "authority = " + authority + "\n"
                + "path = " + path);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
