/*
 * Handles a module action by unregistering everything under the "common" key, where UserInfoCache
 * registers itself; the view builder is ignored.
 */
package app.action;

import lib.common.base.manager.LifecycleManager;
import app.module.web.assistant.action.ModuleAction;
import app.module.web.assistant.call.AssistantViewBuilder;

public class ClearCacheAction implements ModuleAction {
  @Override
  public Void handle(AssistantViewBuilder viewBuilder) {
    LifecycleManager.getInstance().unregister("common");
    return null;
  }
}
