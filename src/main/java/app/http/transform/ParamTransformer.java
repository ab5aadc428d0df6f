/*
 * Subclasses receive request parameters as a string map and return the map to send.
 */
package app.http.transform;

import java.util.Map;

/**
 * 请求 Param 变换器
 */
public abstract class ParamTransformer {
    public abstract Map<String, String> transform(Map<String, String> params);
}
