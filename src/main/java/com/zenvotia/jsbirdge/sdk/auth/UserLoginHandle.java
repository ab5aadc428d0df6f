package com.zenvotia.jsbirdge.sdk.auth;

/**
 * Answers a page's logout request.
 */
public interface UserLoginHandle {
    void onLoginout(boolean success);
}
