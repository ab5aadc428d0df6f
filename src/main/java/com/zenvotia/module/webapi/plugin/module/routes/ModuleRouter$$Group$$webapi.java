/*
 * Puts the single webapi route into the route table. It maps "/webapi/web_frag" to DsBridgeFrag as
 * a fragment in group "webapi", with the remaining arguments null, -1 and Integer.MIN_VALUE. The
 * path matches the @Route annotation on DsBridgeFrag.
 */
package com.zenvotia.module.webapi.plugin.module.routes;

import com.zenvotia.module.base.model.RouteMeta;
import com.zenvotia.module.core.facade.template.IRouteGroup;
import com.zenvotia.module.webapi.DsBridgeFrag;

import lib.framework.module.annotation.enums.RouteType;

import java.util.Map;

/**
 * Module routes
 */
public class ModuleRouter$$Group$$webapi implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/webapi/web_frag", RouteMeta.build(RouteType.FRAGMENT, DsBridgeFrag.class, "/webapi/web_frag", "webapi", null, -1, Integer.MIN_VALUE));
  }
}
