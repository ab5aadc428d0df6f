package com.zenvotia.module.account.plugin.module;

import com.zenvotia.module.account.action.MobileBindAction;
import com.zenvotia.module.account.action.MobileLoginAction;
import com.zenvotia.module.account.action.RefreshTokenAction;
import com.zenvotia.module.account.action.TokenExistAction;
import com.zenvotia.module.account.action.TokenAction;
import com.zenvotia.module.account.action.WxBindAction;
import com.zenvotia.module.account.action.WxLoginAction;
import com.zenvotia.module.account.action.VerifyCodeSendAction;
import app.module.web.assistant.action.ModuleAction;
import com.zenvotia.module.core.facade.template.IModuleProvider;

import java.util.HashMap;
import java.util.Map;

public final class ModuleRouterProvider implements IModuleProvider {

    public static final String MODULE_NAME = "account";
    public static final Integer VER_CODE = 1;
    public static final String APP_ID = "com.zenvotia.module.account";
    private Map actions;

    public ModuleRouterProvider() {
        actions = new HashMap();
        try {
            actions.put("is_token_exist", new TokenExistAction());
            actions.put("verify_code_send", new VerifyCodeSendAction());
            actions.put("mobile_login", new MobileLoginAction());
            actions.put("wx_login", new WxLoginAction());
            actions.put("wx_bind", new WxBindAction());
            actions.put("mobile_bind", new MobileBindAction());
            actions.put("refresh_token", new RefreshTokenAction());
            actions.put("token", new TokenAction());
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    @Override
    public String getAppId() {
        return APP_ID;
    }

    @Override
    public String getModuleName() {
        return this.MODULE_NAME;
    }

    @Override
    public int getVersionCode() {
        return VER_CODE;
    }

    @Override
    public void onAppInit() {
    }

    @Override
    public void afterLogin() {
    }

    @Override
    public void onExit() {
    }

    @Override
    public void onLogout() {
    }

    @Override
    public ModuleAction findAction(String actionName) {
        Object action = actions.get(actionName);
        if (action == null) return null;
        return (ModuleAction) action;
    }
}
