package app.action;

import app.lib.base.utils.AppUtils;
import app.lib.module.bridge.handler.JsHandler;
import app.lib.module.bridge.view.AssistantViewBuilder;
import app.lib.module.common.config.AppConfig;

public class InitAction implements JsHandler {
  @Override
  public Void execute(AssistantViewBuilder viewBuilder) {
    // The result is always null; the Void return carries nothing back.
    AppConfig.init(AppUtils.getApp());
    return null;
  }
}
