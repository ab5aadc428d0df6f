/*
 * Web page request with a title, a url and a map of mixed-type extras. Only the extras have a
 * setter, so callers can replace them after parsing.
 */
package com.fendetor.flutterbase.flutter.model;

import java.util.Map;

public class WebParams {
    public String title;
    public String url;
    public Map<String, Object> extParmas;

    public Map<String, Object> getExtParmas() {
        return extParmas;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setExtParmas(Map<String, Object> extParmas) {
        this.extParmas = extParmas;
    }
}
