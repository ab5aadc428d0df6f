/*
 * Fills the caller's atlas map with this group's RouteMeta entries by key.
 */
package com.zenvotia.module.core.facade.template;

import com.zenvotia.module.base.model.RouteMeta;

import java.util.Map;

public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}
