/*
 * Module action that stores the builder's user_agent parameter in the shared UserAgentHolder,
 * replacing any earlier value; the holder only keeps it for later reads.
 */
package webapi.handler;

import app.module.web.assistant.action.ModuleAction;
import app.module.web.assistant.call.AssistantViewBuilder;
import webapi.support.UserAgentHolder;

/**
 * 设置window.navigator.userAgent属性值
 */
public class UserAgentSetHandler implements ModuleAction {

    @Override
    public Void handle(AssistantViewBuilder builder) {

        String userAgent = builder.getStringParam("user_agent");

        UserAgentHolder userAgentHolder = UserAgentHolder.getInstance();
        userAgentHolder.setUserAgent(userAgent);

        return null;
    }
}
