/*
 * Connects this module to the module framework: it reports a fixed app id, the module name "main"
 * and version code 1, looks actions up by name, and runs an initializer at two lifecycle points.
 * onAppInit runs HttpInterceptorInitializer and onLogout runs LoginModeInitializer, each given
 * null, while afterLogin and onExit do nothing. The actions map starts empty and this class never
 * fills it, so lookups return null until other code adds entries.
 */
package com.cynebex.crm.plugin.module;

import com.zenvotia.module.core.facade.template.IModuleProvider;

import app.crm.module.HttpInterceptorInitializer;
import app.crm.module.LoginModeInitializer;
import app.module.web.assistant.action.ModuleAction;

import java.util.HashMap;
import java.util.Map;

/*
 *@desc: 当前模块的提供者
 */
public final class ModuleRouterProvider implements IModuleProvider {
  public static final String MODULE_NAME = "main";
  public static final String APP_ID = "com.cynebex.crm";
  public static final Integer VER_CODE = 1;
  public Map<String, Object> actions = new HashMap<>();

  @Override
  public void onAppInit() {
    // 初始化相关
    new HttpInterceptorInitializer().handle(null);
  }

  @Override
  public ModuleAction findAction(String actionName) {
    // An unknown or null name gives null. A stored value that is not a ModuleAction throws
    // ClassCastException here.
    Object obj = actions.get(actionName);
    return obj == null ? null : (ModuleAction) obj;
  }

  @Override
  public void afterLogin() {
    // not ues
  }

  @Override
  public void onLogout() {
    new LoginModeInitializer().handle(null);
  }

  @Override
  public void onExit() {
    //ignore
  }

  @Override
  public String getAppId() {
    return APP_ID;
  }

  @Override
  public String getModuleName() {
    return MODULE_NAME;
  }

  @Override
  public int getVersionCode() {
    return VER_CODE;
  }

}
