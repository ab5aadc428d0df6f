/*
 * Pairs a content string with a boolean flag that is false until set, and the setters return this,
 * so setFlag(true).setContent(text) chains in one expression.
 */
package com.cynebex.crm.model;

public class QueryKpiStatus {
    public String content;
    public boolean flag;

    public String getContent() {
        return content;
    }

    public boolean isFlag() {
        return flag;
    }

    public QueryKpiStatus setContent(String content) {
        this.content = content;
        return this;
    }

    public QueryKpiStatus setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }
}
