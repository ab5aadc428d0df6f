/*
 * Fills a login activity's pushMessage from the launching intent's "action_info" extra. It first
 * reads the extra as a Parcelable, and if that gives null it parses the same key as a JSON string
 * through the serialization service.
 */
package com.cynebex.crm.login;

import com.zenvotia.module.base.model.TypeWrapper;
import com.zenvotia.module.core.facade.service.SerializationService;
import com.zenvotia.module.core.facade.template.ISyringe;
import com.cynebex.crm.model.message.PushTransmitMessage;

import app.module.web.assistant.core.AssistantManager;

public class SdCrmLoginActivity$$ModuleRouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = AssistantManager.getInstance().getService(SerializationService.class);
    SdCrmLoginActivity substitute = (SdCrmLoginActivity)target;
    // Any exception is swallowed and leaves pushMessage null, so the string fallback below still
    // runs.
    try {
      substitute.pushMessage = substitute.getIntent().getParcelableExtra("action_info");
    } catch (Exception e) {
    }
    // The fallback is skipped when no service is registered or the Parcelable read already
    // produced a message.
    if (null != serializationService && null == substitute.pushMessage) {
      substitute.pushMessage = serializationService.parseObject(substitute.getIntent().getStringExtra("action_info"), new TypeWrapper<PushTransmitMessage>(){}.getType());
    }
  }
}
