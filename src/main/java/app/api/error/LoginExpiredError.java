/*
 * AuthError carrying error code 20205, handled by AuthError's login redirect.
 */
package app.api.error;

/**
 * 登录过期
 *
 */
public class LoginExpiredError extends AuthError {
    public LoginExpiredError() {
        super("20205");
    }
}
