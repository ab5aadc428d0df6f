/*
 * Maps each route group name to the class that loads its routes, covering "account", "main" and
 * "universal"; each key equals the group name given in that class's RouteMeta.build call.
 */
package com.cynebex.crm.plugin.module.routes;

import com.zenvotia.module.core.facade.template.IRouteGroup;
import com.zenvotia.module.core.facade.template.IRouteRoot;

import java.util.Map;

public class ModuleRouter$$Root$$main implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", ModuleRouter$$Group$$account.class);
    routes.put("main", ModuleRouter$$Group$$main.class);
    routes.put("universal", ModuleRouter$$Group$$universal.class);
  }
}
