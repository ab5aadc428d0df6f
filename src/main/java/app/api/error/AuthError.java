/*
 * Base for login-related API errors: each carries NetworkConfig.httpOkCode plus a subclass's error
 * code, leaves the retry decision to the inherited isRetryable, and opens the login page when
 * handled.
 */
package app.api.error;

import app.crm.login.LoginNavigator;
import app.network.config.NetworkConfig;

import base.rx.error.ApiException;

/**
 * 登录失效
 */
public class AuthError extends ApiException {

    public AuthError(String errorCode) {
        super(NetworkConfig.httpOkCode, errorCode);
    }

    @Override
    public boolean shouldRetry(ApiException e) {
        return isRetryable(e);
    }

    @Override
    public void handleError(ApiException e) {
        // show login page
        LoginNavigator.navigateToLogin(true);
    }
}
