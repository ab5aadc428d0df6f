/*
 * Fills SplashActivity.transmitMessage from the intent's "action_info" extra. It reads the extra
 * first as a Parcelable, then as a string parsed into PushTransmitMessage, but only when the field
 * is still null and a SerializationService exists. Targets other than SplashActivity throw
 * ClassCastException.
 */
package com.cynebex.crm.splash;

import com.zenvotia.module.base.model.TypeWrapper;
import com.zenvotia.module.core.facade.service.SerializationService;
import com.zenvotia.module.core.facade.template.ISyringe;
import com.cynebex.crm.model.message.PushTransmitMessage;

import app.module.web.assistant.core.AssistantManager;

public class SplashActivity$$ModuleRouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = AssistantManager.getInstance().getService(SerializationService.class);
    SplashActivity substitute = (SplashActivity)target;
    try {
      // Any exception is swallowed and the field keeps its prior value, so the string fallback
      // below can still run.
      substitute.transmitMessage = substitute.getIntent().getParcelableExtra("action_info");
    } catch (Exception ignore) { }

    if (null != serializationService && substitute.transmitMessage == null) {
      substitute.transmitMessage = serializationService.parseObject(substitute.getIntent().getStringExtra("action_info"), new TypeWrapper<PushTransmitMessage>(){}.getType());
    }

  }
}
