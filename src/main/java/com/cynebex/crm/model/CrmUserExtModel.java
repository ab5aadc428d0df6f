/*
 * Holds a phone string and a custom content string for a user. Both setters return this so they
 * chain, and unset fields read null.
 */
package com.cynebex.crm.model;

public class CrmUserExtModel {
    public String customContent;
    public String phone;

    public String getCustomContent() {
        return customContent;
    }

    public String getPhone() {
        return phone;
    }

    public CrmUserExtModel setCustomContent(String customContent) {
        this.customContent = customContent;
        return this;
    }

    public CrmUserExtModel setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
