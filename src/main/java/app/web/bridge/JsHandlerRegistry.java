/*
 * A lazily created, process-wide singleton that holds two maps: handlers keyed by name and kept in
 * registration order, and one WebViewHolder per ActivityHost. Handler access is synchronized, but
 * the session methods are not.
 */
package app.web.bridge;

import app.web.view.WebViewHolder;

import h.j.a.lifecycle.ActivityHost;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsHandlerRegistry {
    private Map<String, JsHandler> handlers = new LinkedHashMap<>();
    private static volatile JsHandlerRegistry instance;

    /**
     * Double-checked creation: the volatile field lets other threads see the finished instance,
     * and the inner null check stops a second instance when two threads race past the outer one.
     */
    public static JsHandlerRegistry getInstance() {
        if (instance == null) {
            synchronized (JsHandlerRegistry.class) {
                if (instance == null)
                    instance = new JsHandlerRegistry();
            }
        }
        return instance;
    }

    private JsHandlerRegistry() {

    }

    /**
     * Registering a handler under a name that is already present replaces the earlier handler.
     */
    public synchronized void register(JsHandler handler) {
        handlers.put(handler.getName(), handler);
    }

    public synchronized JsHandler getHandler(String methodName) {
        return handlers.get(methodName);
    }

    private Map<ActivityHost, WebViewHolder> sessions = new HashMap<>();

    public WebViewHolder getSession(ActivityHost hostObj) {
        return sessions.get(hostObj);
    }

    public void putSession(ActivityHost hostObj, WebViewHolder holder) {
        sessions.put(hostObj, holder);
    }

    public void removeSession(ActivityHost hostObj) {
        sessions.remove(hostObj);
    }
}
