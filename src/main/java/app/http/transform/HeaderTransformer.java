/*
 * Subclasses receive a request's header map and return the headers to use.
 */
package app.http.transform;

import java.util.Map;

/**
 * 请求 Header 变换器
 */
public abstract class HeaderTransformer {
    public abstract Map<String, String> transform(Map<String, String> headers);
}
