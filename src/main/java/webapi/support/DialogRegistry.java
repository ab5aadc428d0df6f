/*
 * Process-wide map from each activity host to the LoadTimeoutHandler behind its loading dialog,
 * created lazily with double-checked locking. Hosts register and unregister their handler.
 * dismiss, setLoadingVisible and close look the host up and do nothing when none is registered.
 * Otherwise they schedule the timeout, send a load result, or send a retry.
 */
package webapi.support;

import h.j.a.lifecycle.ActivityHost;
import app.web.view.LoadTimeoutHandler;

import java.util.HashMap;
import java.util.Map;

public class DialogRegistry {

    public volatile static DialogRegistry instance;

    public Map<ActivityHost, LoadTimeoutHandler> dialogs = new HashMap<>();

    public static DialogRegistry getInstance() {
        if (instance == null) {
            synchronized (DialogRegistry.class) {
                if (instance == null) {
                    instance = new DialogRegistry();
                }
            }
        }
        return instance;
    }

    public final LoadTimeoutHandler getDialog(ActivityHost host) {
        return dialogs.get(host);
    }

    /**
     * Only asks the handler to schedule its timeout; nothing is removed from the map here.
     */
    public synchronized void dismiss(ActivityHost host) {
        final LoadTimeoutHandler timeoutHandler = getDialog(host);
        if (timeoutHandler == null) {
            return;
        }
        timeoutHandler.scheduleTimeout();
    }

    /**
     * A second register for the same host replaces the earlier handler.
     */
    public synchronized void register(ActivityHost host, LoadTimeoutHandler handler) {
        dialogs.put(host, handler);
    }

    public synchronized void setLoadingVisible(boolean visible, ActivityHost host) {
        LoadTimeoutHandler timeoutHandler = getDialog(host);
        if (timeoutHandler == null) {
            return;
        }
        if (visible) {
            timeoutHandler.sendLoadResult(true);
        } else {
            timeoutHandler.sendLoadResult(false);
        }
    }

    public synchronized void close(ActivityHost host) {
        LoadTimeoutHandler timeoutHandler = getDialog(host);
        if (timeoutHandler == null) {
            return;
        }
        timeoutHandler.sendRetry();
    }

    /**
     * Until this is called, the host's handler stays in the map.
     */
    public synchronized void unregister(ActivityHost host) {
        dialogs.remove(host);
    }
}
