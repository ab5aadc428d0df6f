/*
 * AuthError carrying error code 20203, handled by AuthError's login redirect.
 */
package app.api.error;

/**
 * 账号异常
 *
 */
public class AccountError extends AuthError {
    public AccountError() {
        super("20203");
    }
}
