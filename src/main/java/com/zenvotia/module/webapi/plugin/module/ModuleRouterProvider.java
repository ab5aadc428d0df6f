/*
 * Describes the webapi module to the module assistant: its app id, name and version, plus a table
 * from action names to handler objects that findAction looks up. The app id is one of the names
 * MainApplication registers. onAppInit runs the web API init handler, and the login, exit and
 * logout hooks do nothing.
 */
package com.zenvotia.module.webapi.plugin.module;

import com.zenvotia.module.core.facade.template.IModuleProvider;

import app.module.web.assistant.action.ModuleAction;
import webapi.handler.ActionRegisterHandler;
import webapi.handler.WebApiInitHandler;
import webapi.handler.DsSyncCallHandler;
import webapi.handler.DsRequestHandler;
import webapi.handler.AsyncActionRegisterHandler;
import webapi.handler.ParamsRegisterHandler;
import webapi.handler.TagObservableHandler;
import webapi.handler.CurrentPageUrlHandler;
import webapi.handler.UserAgentSetHandler;

import java.util.HashMap;
import java.util.Map;

public final class ModuleRouterProvider implements IModuleProvider {

    public static final String APP_ID = "com.zenvotia.module.webapi";
    public static final String MODULE_NAME = "webapi";
    /**
     * Stored as Integer and unboxed to int by getVersionCode.
     */
    public final static Integer VER_CODE = 1;
    //action集合
    public Map actions = new HashMap<String, ModuleAction>();

    public ModuleRouterProvider() {
        // If any handler constructor throws, the remaining puts are skipped and the map stays
        // partly filled. The exception is only printed.
        try {
            actions.put("cur_page_url", new CurrentPageUrlHandler());
            actions.put("url_load_callback", new ParamsRegisterHandler());
            actions.put("js_syn", new DsSyncCallHandler());
            actions.put("js_asyn", new DsRequestHandler());
            actions.put("user_agent", new UserAgentSetHandler());
            actions.put("native_syn", new ActionRegisterHandler());
            actions.put("native_asyn", new AsyncActionRegisterHandler());
            actions.put("getReceivedTitle", new TagObservableHandler());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String getAppId() {
        return APP_ID;
    }


    @Override
    public final String getModuleName() {
        return MODULE_NAME;
    }


    @Override
    public final int getVersionCode() {
        return VER_CODE;
    }


    @Override
    public final void onAppInit() {
        // Sets up the web API once at app init, passing no arguments to the handler.
        new WebApiInitHandler().handle(null);
    }

    /**
     * 获取对应的action
     *
     * @param actionName action名称
     * @return 可能为null
     */
    @Override
    public final ModuleAction findAction(String actionName) {
        // Returns null for unknown names. The map is raw, so a stored value that is not a
        // ModuleAction fails at the cast.
        Object handler = actions.get(actionName);
        if (handler == null) {
            return null;
        }
        return (ModuleAction) handler;
    }

    /**
     * This hook, onExit and onLogout have empty bodies.
     */
    @Override
    public final void afterLogin() {

    }


    @Override
    public final void onExit() {

    }


    @Override
    public final void onLogout() {

    }

}
