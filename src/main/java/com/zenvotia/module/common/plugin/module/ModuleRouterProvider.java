/*
 * Declares the common module to the module framework: a fixed id, name and version code, plus a
 * table of named actions looked up by findAction. App start runs InitAction and logout runs
 * ClearCacheAction, both handled with a null argument. afterLogin and onExit do nothing.
 */
package com.zenvotia.module.common.plugin.module;

import com.zenvotia.module.core.facade.template.IModuleProvider;

import app.action.ClearCacheAction;
import app.action.InitAction;
import app.framework.module.common.wxapi.WXEntryTemplate;
import app.module.web.assistant.action.ModuleAction;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块入口声明
 */
public final class ModuleRouterProvider implements IModuleProvider {
    public static final String APP_ID = "com.zenvotia.module.common";
    public static final String MODULE_NAME = "common";
    public static final Integer VER_CODE = 1;

    /**
     * Raw map whose values are all ModuleAction instances, filled once in the constructor.
     */
    public Map actions = new HashMap();

    /**
     * The "template_impl" action ignores its builder argument and returns a new WXEntryTemplate on
     * every call.
     */
    public ModuleRouterProvider() {
        // 微信回调的处理实现
        actions.put("template_impl", (ModuleAction) builder -> new WXEntryTemplate());
    }

    @Override
    public final String getAppId() {
        return this.APP_ID;
    }

    @Override
    public final String getModuleName() {
        return this.MODULE_NAME;
    }

    @Override
    public final int getVersionCode() {
        return VER_CODE;
    }

    @Override
    public final ModuleAction findAction(String actionName) {
        // Unknown action names yield null rather than an exception.
        Object result = this.actions.get(actionName);
        return result == null ? null : (ModuleAction) result;
    }

    @Override
    public final void onAppInit() {
        (new InitAction()).handle(null);
    }

    @Override
    public final void afterLogin() {
    }

    @Override
    public final void onLogout() {
        // 退出登录
        (new ClearCacheAction()).handle(null);
    }

    @Override
    public final void onExit() {
    }

}
