/*
 * Subclasses take a list of cookie entries and return the list to use instead.
 */
package app.http.transform;

import app.http.model.CookieEntry;

import java.util.List;

/**
 * cookie 变换器，接收当前的 cookie 列表，返回变换后的列表
 */
public abstract class CookieTransformer {
    public abstract List<CookieEntry> transform(List<CookieEntry> cookies);
}
