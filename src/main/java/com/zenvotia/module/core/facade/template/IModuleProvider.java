package com.zenvotia.module.core.facade.template;

import app.module.web.assistant.action.ModuleAction;

/**
 * A module's entry: the router loads it as "<appId>.plugin.module.ModuleRouterProvider".
 */
public interface IModuleProvider {
    String getAppId();

    String getModuleName();

    int getVersionCode();

    void onAppInit();

    void afterLogin();

    void onExit();

    void onLogout();

    ModuleAction findAction(String actionName);
}
