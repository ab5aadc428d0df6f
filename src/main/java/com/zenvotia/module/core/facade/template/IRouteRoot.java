/*
 * Maps string keys to IRouteGroup classes, filling the caller's map.
 */
package com.zenvotia.module.core.facade.template;

import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
