/*
 * Constructing one builds two VerifyCodeApi services from NetworkManager against
 * ApiConfig.baseUrl. Both are held only in local variables, and the context argument is not read.
 */
package com.zenvotia.phonelogin.utils;

import android.content.Context;

import verifycode.api.VerifyCodeApi;
import app.config.ApiConfig;
import login.manager.NetworkManager;

public class SDLoginPwdUtils {

    public SDLoginPwdUtils(Context context) {
        //普通接口
        VerifyCodeApi generalService = NetworkManager.getInstance().
                createService(ApiConfig.baseUrl, VerifyCodeApi.class);
        VerifyCodeApi passportService = NetworkManager.getInstance().
                createService(ApiConfig.baseUrl, VerifyCodeApi.class);
    }
}
