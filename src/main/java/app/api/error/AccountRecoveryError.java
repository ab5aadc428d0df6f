/*
 * AuthError carrying error code 100412, handled by AuthError's login redirect.
 */
package app.api.error;

public class AccountRecoveryError extends AuthError {
    public AccountRecoveryError() {
        super("100412");
    }
}
