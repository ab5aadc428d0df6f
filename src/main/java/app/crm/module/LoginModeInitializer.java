package app.crm.module;

import app.crm.login.LoginNavigator;
import app.lib.assistant.core.handler.JsHandler;
import app.lib.assistant.core.view.AssistantViewBuilder;

public class LoginModeInitializer implements JsHandler {

    @Override
    public Void run(AssistantViewBuilder callback) {

        // With true, the login page opens unless it is already resumed, then user state is
        // cleared.
        LoginNavigator.navigateToLogin(true);
        return null;
    }
}
