/*
 * Collects the fully qualified names of this module's three route group classes, its provider
 * group and its root, and returns them from getPaths. The names are plain strings, so renaming or
 * moving one of those classes needs a matching edit here.
 */
package com.cynebex.crm.plugin.module.routes;

import com.zenvotia.module.core.facade.template.IRecordRoute;

import java.util.HashSet;
import java.util.Set;

/*
 *@desc: 此模块包含的page的group的路由
 */
public final class ModuleRecordRouterPath implements IRecordRoute {

  /**
   * getPaths returns this same mutable set, not a copy.
   */
  public Set routerMap = new HashSet();

  public ModuleRecordRouterPath() {
    try {
      // 由业务方时期填写当前的模块Group的路由
      routerMap.add("com.cynebex.crm.plugin.module.routes.ModuleRouter$$Group$$main");
      routerMap.add("com.cynebex.crm.plugin.module.routes.ModuleRouter$$Group$$universal");
      routerMap.add("com.cynebex.crm.plugin.module.routes.ModuleRouter$$Group$$account");

      // 下面是provider的
      routerMap.add("com.cynebex.crm.plugin.module.routes.ModuleRouter$$Providers$$main");
      // ROOT
      routerMap.add("com.cynebex.crm.plugin.module.routes.ModuleRouter$$Root$$main");

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public Set getPaths() {
    return routerMap;
  }
}
