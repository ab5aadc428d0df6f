/*
 * Adds its RouteMeta entries into the caller's map, keyed by string.
 */
package com.zenvotia.module.core.facade.template;

import com.zenvotia.module.base.model.RouteMeta;

import java.util.Map;

public interface IProviderGroup {
    void loadInto(Map<String, RouteMeta> providers);
}
