/*
 * Registers "/main/splash" for SplashActivity in group "main" with the parameter "action_info",
 * the same extra that SplashActivity$$ModuleRouter$$Autowired reads into transmitMessage. The path
 * also matches the @Route annotation on SplashActivity.
 */
package com.cynebex.crm.plugin.module.routes;

import com.zenvotia.module.base.model.RouteMeta;
import com.zenvotia.module.core.facade.template.IRouteGroup;
import com.cynebex.crm.splash.SplashActivity;

import lib.framework.module.annotation.enums.RouteType;

import java.util.HashMap;
import java.util.Map;

public class ModuleRouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splash", "main", new java.util.HashMap<String, Integer>(){{put("action_info", 10); }}, -1, Integer.MIN_VALUE));
  }
}
