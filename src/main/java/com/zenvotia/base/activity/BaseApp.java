/*
 * Sets up the application. MultiDex is installed as soon as the base context is attached. onCreate
 * then initialises AppUtils first, the assistant only in fail-fast mode, then toasts, and finally
 * attaches the assistant to the application.
 */
package com.zenvotia.base.activity;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.hjq.toast.ToastUtils;
import h.j.a.config.FailFastConfig;
import lib.common.base.util.AppUtils;
import app.module.web.assistant.core.AssistantManager;

public class BaseApp extends Application {

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        if (FailFastConfig.failFast) {
            AssistantManager.init(this);
        }
        ToastUtils.init(this);
        AssistantManager.attach(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
