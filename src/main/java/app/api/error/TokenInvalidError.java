/*
 * AuthError with code 20102; RetryWithRefresh also emits it when a retry or token refresh gives
 * up.
 */
package app.api.error;

/**
 * token失效
 */
public class TokenInvalidError extends AuthError {
    public TokenInvalidError() {
        super("20102");
    }
}
