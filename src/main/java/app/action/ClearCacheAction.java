package app.action;

import lib.common.base.manager.LifecycleManager;
import app.module.web.assistant.action.JsHandler;
import app.module.web.assistant.call.AssistantViewBuilder;

public class ClearCacheAction implements JsHandler {
  @Override
  public Void handle(AssistantViewBuilder viewBuilder) {
    // UserInfoCache registers itself under this same "common" key when constructed.
    LifecycleManager.getInstance().unregister("common");
    return null;
  }
}
