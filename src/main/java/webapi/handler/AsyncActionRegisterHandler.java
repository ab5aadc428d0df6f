/*
 * Module action that registers a JavaScript bridge handler for asynchronous calls, backed by the
 * builder's result callback. Each call copies the DSParams with the calling activity host attached
 * and runs the callback. It then composes the returned stream with
 * RxSchedulers.ioToMainTransformer and subscribes to it. Every string the stream delivers is
 * passed back to the JavaScript side through the completion callback.
 */
package webapi.handler;

import com.zenvotia.module.common.model.dsbridge.DSParams;

import h.j.a.lifecycle.ActivityHost;
import h.j.a.rx.RxSubscriber;
import app.http.rx.RxSchedulers;
import app.module.web.assistant.action.ModuleAction;
import app.module.web.assistant.call.AssistantViewBuilder;
import app.module.web.assistant.call.ResultCallback;
import app.web.bridge.JsHandler;
import app.web.bridge.JsHandlerRegistry;
import webapi.callback.CompletionCallback;
import io.reactivex.Observable;

public class AsyncActionRegisterHandler implements ModuleAction {

    @Override
    public Void handle(AssistantViewBuilder builder) {

        final String method = builder.getStringParam("method");
        final ResultCallback resultCallback = builder.getResultCallback();

        // Registers a JS method under the given name. Its async calls run the builder's result
        // callback, and the cast assumes execute returns an Observable for this method.
        final JsHandler jsHandler = new JsHandler(method) {

            @Override
            public void handleAsync(final DSParams dsParams, final CompletionCallback<String> callback, ActivityHost host) {
                final DSParams params = dsParams.copy().activityContext(host).build();
                ((Observable) resultCallback.execute(params)).compose(RxSchedulers.ioToMainTransformer())
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            public void onData(String s) {
                                // The base subscriber's onData runs first, before the value is
                                // forwarded.
                                super.onData(s);
                                // This runs once per delivered value, so a stream that emits
                                // several strings answers the completion callback several times.
                                callback.accept(s);
                            }
                        });
            }
        };

        // 注册handler
        JsHandlerRegistry jsHandlerRegistry = JsHandlerRegistry.getInstance();
        jsHandlerRegistry.register(jsHandler);

        return null;
    }
}
