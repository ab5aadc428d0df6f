package com.cynebex.crm;

import app.module.web.assistant.core.AssistantManager;
import com.zenvotia.module.core.facade.service.SerializationService;
import com.zenvotia.module.core.facade.template.ISyringe;

public class MainActivity$$ModuleRouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = AssistantManager.getInstance().getService(SerializationService.class);
        MainActivity substitute = (MainActivity) target;
        substitute.needFinishSelf = substitute.getIntent().getBooleanExtra("needFinishSelf", substitute.needFinishSelf);
    }
}
