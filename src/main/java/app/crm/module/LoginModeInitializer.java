/*
 * As a module action, calls LoginNavigator.navigateToLogin(true), which uses request code 100 and
 * clears cached user state.
 */
package app.crm.module;

import app.crm.login.LoginNavigator;
import app.module.web.assistant.action.ModuleAction;
import app.module.web.assistant.call.AssistantViewBuilder;

public class LoginModeInitializer implements ModuleAction {

    @Override
    public Void handle(AssistantViewBuilder callback) {

        LoginNavigator.navigateToLogin(true);
        return null;
    }
}
