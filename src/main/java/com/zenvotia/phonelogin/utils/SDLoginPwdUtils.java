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
        // This uses a fixed host rather than ApiConfig.baseUrl, so changing baseUrl does not move
        // this service.
        VerifyCodeApi passportService = NetworkManager.getInstance().
                createService("https://passport.example", VerifyCodeApi.class);
    }
}
