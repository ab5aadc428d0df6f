/*
 * Module action that makes a synchronous bridge call into an activity's web view. It uses the
 * builder's act_context when that is an ActivityHost, else the top activity host. Nothing from the
 * call is returned; the action always yields null.
 */
package webapi.handler;

import com.zenvotia.module.common.model.dsbridge.DSParams;

import h.j.a.lifecycle.ActivityHost;
import lib.common.base.manager.LifecycleManager;
import app.module.web.assistant.action.ModuleAction;
import app.module.web.assistant.call.AssistantViewBuilder;
import app.web.bridge.JsHandlerRegistry;
import app.web.view.WebViewHolder;

public class DsSyncCallHandler implements ModuleAction {

    @Override
    public Void handle(AssistantViewBuilder builder) {

        DSParams dsParams = (DSParams) builder.getParam("ds_params");
        Object actContext = builder.getParam("act_context");
        ActivityHost topActivityHost = LifecycleManager.getInstance().getTopActivityHost();
        // 优先使用传入的页面，否则使用栈顶页面
        ActivityHost currHost = (actContext != null && (actContext instanceof ActivityHost)) ? (ActivityHost) actContext : topActivityHost;
        WebViewHolder session = JsHandlerRegistry.getInstance().getSession(currHost);
        // If no WebViewHolder is registered for the chosen host, the call is skipped silently.
        if (session != null) {
            session.callSync(dsParams);
        }

        return null;
    }
}
