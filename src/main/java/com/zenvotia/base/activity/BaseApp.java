package com.zenvotia.base.activity;

import android.app.Application;
import android.content.Context;

import f.r.a;

import h.g.a.k_2;
import h.j.a.config.FailFastConfig;
import lib.common.base.util.AppUtils;
import lib.common.router.core.launcher.AssistantManager;

public class BaseApp extends Application {

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs after super.attachBaseContext so the base context is already set.
        a.k(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        // AssistantManager.init runs only in fail-fast mode; attach below always runs.
        if (FailFastConfig.failFast) {
            AssistantManager.init();
        }
        k_2.e(this);
        AssistantManager.attach(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
