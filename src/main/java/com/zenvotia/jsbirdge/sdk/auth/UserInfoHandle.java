package com.zenvotia.jsbirdge.sdk.auth;

import java.util.Map;

/**
 * Answers a page's request for the signed-in user; null when there is none.
 */
public interface UserInfoHandle {
    void onSetUserInfo(Map userInfo);
}
