/*
 * Handles a module action by initializing AppConfig with the application object from AppUtils; the
 * view builder is unused and the result is always null.
 */
package app.action;

import lib.common.base.util.AppUtils;
import app.module.web.assistant.action.ModuleAction;
import app.module.web.assistant.call.AssistantViewBuilder;
import app.lib.module.common.config.AppConfig;

public class InitAction implements ModuleAction {
  @Override
  public Void handle(AssistantViewBuilder viewBuilder) {
    AppConfig.init(AppUtils.getApplication());
    return null;
  }
}
