/*
 * Registers "/universal/page/web" for WebActiviy in group "universal", declaring three parameters:
 * title, isHideTitleBar and url. The number beside each name goes as-is to RouteMeta.build, and
 * the path's first segment equals the group name.
 */
package com.cynebex.crm.plugin.module.routes;

import com.zenvotia.module.base.model.RouteMeta;
import com.zenvotia.module.core.facade.template.IRouteGroup;
import com.cynebex.crm.web.WebActiviy;

import lib.framework.module.annotation.enums.RouteType;

import java.util.HashMap;
import java.util.Map;

public class ModuleRouter$$Group$$universal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/universal/page/web", RouteMeta.build(RouteType.ACTIVITY, WebActiviy.class, "/universal/page/web", "universal", new java.util.HashMap<String, Integer>(){{put("title", 8); put("isHideTitleBar", 0); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
