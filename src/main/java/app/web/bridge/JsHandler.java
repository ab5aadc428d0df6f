/*
 * Base type for bridge handlers: the name given at construction is the lookup key, and subclasses
 * override either hook, since both the async and sync versions do nothing by default.
 */
package app.web.bridge;

import com.zenvotia.module.common.model.dsbridge.DSParams;

import h.j.a.lifecycle.ActivityHost;

import webapi.callback.CompletionCallback;

public abstract class JsHandler {

    protected String name;

    public JsHandler(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void handleAsync(DSParams ds,CompletionCallback<String> valueCallback,ActivityHost host){

    }

    public void handleSync(DSParams ds, ActivityHost host){

    }
}
