/*
 * Fills a DsBridgeFrag's public fields from its arguments Bundle, key by key. It also looks up the
 * serialization service from the assistant.
 */
package com.zenvotia.module.webapi;

import com.zenvotia.module.core.facade.service.SerializationService;
import com.zenvotia.module.core.facade.template.ISyringe;

import app.module.web.assistant.core.AssistantManager;

public class DsBridgeFrag$$ModuleRouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = AssistantManager.getInstance().getService(SerializationService.class);
    DsBridgeFrag substitute = (DsBridgeFrag)target;
    // getArguments() must be non-null here. A missing key yields null for strings, false for
    // booleans and 0 for the long.
    substitute.url = substitute.getArguments().getString("url");
    substitute.hideLoading = substitute.getArguments().getBoolean("hide_loading");
    substitute.hideLoadingDelay = substitute.getArguments().getLong("hide_loading_delay");
    substitute.data = substitute.getArguments().getString("data");
    substitute.mimeType = substitute.getArguments().getString("mimeType");
    substitute.encoding = substitute.getArguments().getString("encoding");
    // Because getBoolean defaults to false, an absent "x5Enable" key overwrites the field's
    // initial true with false.
    substitute.x5Enable = substitute.getArguments().getBoolean("x5Enable");
  }
}
