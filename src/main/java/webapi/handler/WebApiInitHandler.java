/*
 * Module action that sets up web support. It starts X5 core initialization only while
 * UserAgentHolder is enabled, registers the native showLoading and showToast bridge methods, then
 * initializes the resource cache.
 */
package webapi.handler;

import app.module.web.assistant.action.ModuleAction;
import app.module.web.assistant.call.AssistantViewBuilder;
import webapi.support.NativeUiBridge;
import webapi.support.UserAgentHolder;
import webapi.support.X5Manager;
import app.rescache.ResCacheHelper;

public class WebApiInitHandler implements ModuleAction {

    @Override
    public Void handle(AssistantViewBuilder builder) {

        final UserAgentHolder userAgentHolder = UserAgentHolder.getInstance();
        if (userAgentHolder.isEnabled()) {
            X5Manager.initX5();
        }

        NativeUiBridge.registerNativeUi();

        ResCacheHelper.init();

        return null;
    }

}
