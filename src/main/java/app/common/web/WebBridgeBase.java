package app.common.web;

import h.j.a.lifecycle.ActivityHost;
import lib.common.base.manager.LifecycleManager;

/**
 * Base of a page's presenters: it keeps the page's host and is destroyed with the page.
 */
public class WebBridgeBase implements LifecycleManager.ManagedItem {
    public ActivityHost host;

    public WebBridgeBase(ActivityHost host) {
        this.host = host;
        if (host != null) {
            host.addItem(this);
        }
    }

    public void destroy() {
    }

    @Override
    public void clear() {
        destroy();
    }
}
