package app.module.web.assistant.action;

import app.module.web.assistant.call.AssistantViewBuilder;

/**
 * A module action: the router runs it for a "module/action" path and returns its result.
 */
public interface ModuleAction {
    Object handle(AssistantViewBuilder builder);
}
