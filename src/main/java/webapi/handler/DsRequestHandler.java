/*
 * Module action that sends a bridge call from native code into the web view of an activity and
 * relays the reply. The builder's act_context is used when it is an ActivityHost; otherwise the
 * top activity host from LifecycleManager is used. That host's WebViewHolder is looked up in
 * JsHandlerRegistry and called asynchronously. Each string the listener receives goes to the
 * builder's params callback.
 */
package webapi.handler;

import com.zenvotia.module.common.model.dsbridge.DSParams;

import h.j.a.lifecycle.ActivityHost;
import lib.common.base.manager.LifecycleManager;
import app.module.web.assistant.action.ModuleAction;
import app.module.web.assistant.call.AssistantViewBuilder;
import app.module.web.assistant.call.ParamsCallback;
import app.web.bridge.JsHandlerRegistry;
import webapi.callback.ValueListener;
import app.web.view.WebViewHolder;

public class DsRequestHandler implements ModuleAction {

    @Override
    public Void handle(AssistantViewBuilder builder) {
        // The cast throws if ds_params holds something other than DSParams.
        final DSParams dsParams = (DSParams) builder.getParam("ds_params");
        final ParamsCallback callback = builder.getParamsCallback();
        Object actContext = builder.getParam("act_context");
        ActivityHost topActivityHost = LifecycleManager.getInstance().getTopActivityHost();
        // 优先使用传入的页面，否则使用栈顶页面
        ActivityHost currHost = (actContext != null && (actContext instanceof ActivityHost)) ? (ActivityHost) actContext : topActivityHost;
        // app 返回的数据
        ValueListener<String> listener = new ValueListener<String>() {
            @Override
            public void accept(String data) {
                callback.onResult(data);
            }
        };
        WebViewHolder session = JsHandlerRegistry.getInstance().getSession(currHost);
        // With no session registered for the host, nothing is sent and the params callback is
        // never invoked.
        if (session != null) {
            session.callAsync(dsParams, listener);
        }

        return null;
    }
}
