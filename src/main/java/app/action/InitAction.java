package app.action;

import lib.common.base.util.AppUtils;
import app.module.web.assistant.action.JsHandler;
import app.module.web.assistant.call.AssistantViewBuilder;
import app.lib.module.common.config.AppConfig;

public class InitAction implements JsHandler {
  @Override
  public Void handle(AssistantViewBuilder viewBuilder) {
    // The result is always null; the Void return carries nothing back.
    AppConfig.init(AppUtils.getApplication());
    return null;
  }
}
