package webapi.handler;

import app.module.web.assistant.action.ModuleAction;
import app.module.web.assistant.call.AssistantViewBuilder;
import webapi.support.WebApiManager;

public class CurrentPageUrlHandler implements ModuleAction {

    /**
     * Returns the page url cached in WebApiManager, which stays null until setPageUrl is
     * called.
     */
    @Override
    public String handle(AssistantViewBuilder builder) {
        return WebApiManager.getInstance().getPageUrl();
    }
}
