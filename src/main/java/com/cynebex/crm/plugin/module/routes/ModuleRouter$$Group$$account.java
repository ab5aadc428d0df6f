/*
 * Registers "/account/login" in the route atlas, pointing to SdCrmLoginActivity as an activity in
 * group "account" with one named parameter, "action_info"; put replaces any earlier entry under
 * the same path.
 */
package com.cynebex.crm.plugin.module.routes;

import com.zenvotia.module.base.model.RouteMeta;
import com.zenvotia.module.core.facade.template.IRouteGroup;
import com.cynebex.crm.login.SdCrmLoginActivity;

import lib.framework.module.annotation.enums.RouteType;

import java.util.HashMap;
import java.util.Map;

public class ModuleRouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/account/login", RouteMeta.build(RouteType.ACTIVITY, SdCrmLoginActivity.class, "/account/login", "account", new java.util.HashMap<String, Integer>(){{put("action_info", 10); }}, -1, Integer.MIN_VALUE));
  }
}
