package app.action;

import app.lib.base.manager.LifecycleManager;
import app.lib.module.bridge.handler.JsHandler;
import app.lib.module.bridge.view.AssistantViewBuilder;

public class ClearCacheAction implements JsHandler {
  @Override
  public Void execute(AssistantViewBuilder viewBuilder) {
    // UserInfoCache registers itself under this same "common" key when constructed.
    LifecycleManager.getInstance().unregister("common");
    return null;
  }
}
