package com.cynebex.crm.model;

/**
 * One function on the home screen: its title and icon resources and the page it opens.
 */
public class RoleFunction {
    private final int id;
    private final int desc;
    private final int icon;
    private final String url;

    public RoleFunction(int id, int desc, int icon, String url) {
        this.id = id;
        this.desc = desc;
        this.icon = icon;
        this.url = url;
    }

    public int getDesc() {
        return desc;
    }

    public int getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
