/*
 * Provider group for the "main" module; loadInto leaves the map untouched, so no providers are
 * registered.
 */
package com.cynebex.crm.plugin.module.routes;

import com.zenvotia.module.base.model.RouteMeta;
import com.zenvotia.module.core.facade.template.IProviderGroup;

import java.util.Map;

public class ModuleRouter$$Providers$$main implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
