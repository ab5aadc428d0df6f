/*
 * Module action that returns WebApiManager's shared stream of title-and-tag maps; observeTag takes
 * the tag but does not filter by it.
 */
package webapi.handler;

import java.util.Map;

import app.module.web.assistant.action.ModuleAction;
import app.module.web.assistant.call.AssistantViewBuilder;
import webapi.support.WebApiManager;
import io.reactivex.Observable;

/**
 * 检测web标题变化
 */
public class TagObservableHandler implements ModuleAction {

    @Override
    public Observable<Map<String, Object>> handle(AssistantViewBuilder builder) {
        Object tag = builder.getParam("tag");
        return WebApiManager.getInstance().observeTag(tag);
    }
}
