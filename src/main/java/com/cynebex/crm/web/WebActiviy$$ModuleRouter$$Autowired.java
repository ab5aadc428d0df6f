/*
 * Fills a WebActiviy's fields from the extras of the Intent that launched it, and fetches a
 * SerializationService from AssistantManager into its own field. The "url" extra goes into mUrl,
 * which initView passes to the web fragment. If it is missing, debug builds (RouterConfig.debug)
 * throw, and other builds only log and leave mUrl null. "title" and "isHideTitleBar" are read
 * without any check.
 */
package com.cynebex.crm.web;

import android.util.Log;

import com.zenvotia.module.core.facade.service.SerializationService;
import com.zenvotia.module.core.facade.template.ISyringe;

import lib.core.router.config.RouterConfig;
import app.module.web.assistant.core.AssistantManager;

public class WebActiviy$$ModuleRouter$$Autowired implements ISyringe {

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {

        serializationService = AssistantManager.getInstance().getService(SerializationService.class);

        WebActiviy substitute = (WebActiviy)target;

        substitute.mUrl = substitute.getIntent().getStringExtra("url");
        if (null == substitute.mUrl) {
            if (RouterConfig.debug) {
                throw new RuntimeException("The field 'mUrl' is null, in class '" + WebActiviy.class.getName() + "!");
            } else {
                Log.e("ModuleRouter::", "The field 'mUrl' is null, in class '" + WebActiviy.class.getName() + "!");
            }
        }

        substitute.title = substitute.getIntent().getStringExtra("title");
        // When the extra is absent, the activity's current value (false unless already changed) is
        // kept.
        substitute.hideTitleBar = substitute.getIntent().getBooleanExtra("isHideTitleBar", substitute.hideTitleBar);
    }
}
