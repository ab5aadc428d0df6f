/*
 * Module action that registers a JavaScript bridge handler whose synchronous calls are forwarded
 * to the builder's result callback. It takes the method name and the callback from the builder.
 * Each call copies the incoming DSParams, attaches the calling activity host, and runs the
 * callback.
 */
package webapi.handler;

import com.zenvotia.module.common.model.dsbridge.DSParams;

import h.j.a.lifecycle.ActivityHost;
import app.module.web.assistant.action.ModuleAction;
import app.module.web.assistant.call.AssistantViewBuilder;
import app.module.web.assistant.call.ResultCallback;
import app.web.bridge.JsHandler;
import app.web.bridge.JsHandlerRegistry;

public class ActionRegisterHandler implements ModuleAction {

    @Override
    public Void handle(AssistantViewBuilder builder) {

        final String method = builder.getStringParam("method");
        final ResultCallback resultCallback = builder.getResultCallback();

        final JsHandler jsHandler = new JsHandler(method) {

            @Override
            public void handleSync(DSParams dsParams, ActivityHost host) {
                // The copy carries the host, so the callback can tell which page made the call;
                // its return value is discarded.
                final DSParams params = dsParams.copy().activityContext(host).build();
                resultCallback.execute(params);
            }
        };

        // 注册handler
        JsHandlerRegistry jsHandlerRegistry = JsHandlerRegistry.getInstance();
        jsHandlerRegistry.register(jsHandler);

        return null;
    }
}
