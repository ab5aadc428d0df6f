/*
 * Has the same shape as QueryKpiStatus: a content string and a flag that defaults to false, with
 * setters that return this for chaining.
 */
package com.cynebex.crm.model;

public class QueryTeamrecStatus {
    public String content;
    public boolean flag;

    public String getContent() {
        return content;
    }

    public boolean isFlag() {
        return flag;
    }

    public QueryTeamrecStatus setContent(String content) {
        this.content = content;
        return this;
    }

    public QueryTeamrecStatus setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }
}
