/*
 * Module action that registers the builder's params callback with WebApiManager under the current
 * top activity host. Later sendResult calls for that host then reach it with a url and an error
 * code. Registering again for the same host replaces the earlier callback.
 */
package webapi.handler;

import h.j.a.lifecycle.ActivityHost;
import lib.common.base.manager.LifecycleManager;
import app.module.web.assistant.action.ModuleAction;
import app.module.web.assistant.call.AssistantViewBuilder;
import app.module.web.assistant.call.ParamsCallback;
import webapi.support.WebApiManager;

public class ParamsRegisterHandler implements ModuleAction {

    @Override
    public Void handle(AssistantViewBuilder builder) {

        ParamsCallback paramsCallback = builder.getParamsCallback();

        ActivityHost topActivityHost = LifecycleManager.getInstance().getTopActivityHost();
        WebApiManager.getInstance().register(topActivityHost, paramsCallback);

        return null;
    }
}
