/*
 * Sets up the application when the process starts. It initializes shared utilities, then starts
 * the module assistant with three module package names, and runs full app initialization only if
 * the user has already agreed to the privacy dialog. It also pins the font scale to 1.0, so the
 * system font-size setting never resizes text.
 */
package com.cynebex.crm;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.zenvotia.base.activity.BaseApp;

import app.crm.bootstrap.AppInitializer;
import app.privacy.PrivacyDialogManager;
import h.j.a.config.FailFastConfig;
import lib.common.base.util.AppUtils;
import app.module.web.assistant.core.AssistantManager;

public class MainApplication extends BaseApp {


    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        // 路由初始化
        initModules();
        // Without prior consent, AppInitializer is not run from here at all.
        if (PrivacyDialogManager.hasAgreed(this)) {
            AppInitializer.getInstance().init(this);
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // The reset runs only when the scale differs. For example, a system scale of 1.3 is
        // written back as 1.0 into the same Configuration object and applied through
        // updateConfiguration.
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = res.getConfiguration();
            configuration.fontScale = 1.0f;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    public final void initModules() {
        FailFastConfig.setFailFast(false);
        if (FailFastConfig.failFast) {
            AssistantManager.enableStrictMode();
        }
        AssistantManager.init(this);
        String[] modules = new String[]{
                "com.zenvotia.module.common",
                "com.cynebex.crm",
                "com.zenvotia.module.webapi"
        };
        // Every module name is registered before start() is called, so the assistant starts with
        // all three in place.
        for (String module : modules) {
            AssistantManager.getInstance().registerModule(module);
        }
        AssistantManager.getInstance().start();
    }
}
