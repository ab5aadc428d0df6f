/*
 * As a module action, adds six global error handlers to RxSubscriber, one new instance per error
 * type, and registers RetryWithRefresh with ClassRegistry. The callback argument is not used and
 * null is always returned.
 */
package app.crm.module;

import app.api.error.AccountError;
import app.api.error.AccountRecoveryError;
import app.api.error.FreezeError;
import app.api.error.NetworkError;
import app.api.error.RetryWithRefresh;
import app.api.error.TokenInvalidError;
import app.api.error.UserCheckoutError;

import app.module.web.assistant.action.ModuleAction;
import app.module.web.assistant.call.AssistantViewBuilder;
import h.j.a.rx.RxSubscriber;
import app.lib.base.util.ClassRegistry;

public class HttpInterceptorInitializer implements ModuleAction {

    @Override
    public Void handle(AssistantViewBuilder callback) {

        RxSubscriber.addGlobalErrorHandler(new AccountError());
        RxSubscriber.addGlobalErrorHandler(new TokenInvalidError());
        RxSubscriber.addGlobalErrorHandler(new NetworkError());
        RxSubscriber.addGlobalErrorHandler(new UserCheckoutError());
        RxSubscriber.addGlobalErrorHandler(new FreezeError());
        RxSubscriber.addGlobalErrorHandler(new AccountRecoveryError());

        // Registers the class object itself, not an instance, unlike the handlers above.
        ClassRegistry.register(RetryWithRefresh.class);
        return null;
    }
}
