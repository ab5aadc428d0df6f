/*
 * Names the single route group class of this module's pages: the constructor fills the set, and
 * getPaths returns that same set.
 */
package com.zenvotia.module.webapi.plugin.module.routes;

import com.zenvotia.module.core.facade.template.IRecordRoute;

import java.util.HashSet;
import java.util.Set;

/*
 *@desc: 此模块包含的page的group的路由
 */
public final class ModuleRecordRouterPath implements IRecordRoute {

  public Set routerMap = new HashSet();

  public ModuleRecordRouterPath() {
    routerMap.add("com.zenvotia.module.webapi.plugin.module.routes.ModuleRouter$$Group$$webapi");
  }

  @Override
  public Set getPaths() {
    return routerMap;
  }
}
