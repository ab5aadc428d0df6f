package com.zenvotia.jsbirdge.sdk.router.sdrouter;

import java.util.Map;

/**
 * A page a web page asks to open: its router path and parameters.
 */
public class SdRouter {
    private final String routerPath;
    private final Map<String, Object> params;

    public SdRouter(String routerPath, Map<String, Object> params) {
        this.routerPath = routerPath;
        this.params = params;
    }

    public String getRouterPath() {
        return routerPath;
    }

    public Object getParam(String key) {
        return params == null ? null : params.get(key);
    }

    /** The parameter as text, or defaultValue when it is missing. */
    public String getParam(String key, String defaultValue) {
        Object value = getParam(key);
        return value == null ? defaultValue : String.valueOf(value);
    }
}
