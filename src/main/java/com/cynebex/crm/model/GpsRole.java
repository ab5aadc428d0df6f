/*
 * Pairs an int role code with its text description. The setters return this for chaining, and
 * gpsRole reads 0 when unset.
 */
package com.cynebex.crm.model;

public class GpsRole {

    public int getGpsRole() {
        return gpsRole;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public GpsRole setGpsRole(int gpsRole) {
        this.gpsRole = gpsRole;
        return this;
    }

    public GpsRole setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
        return this;
    }

    public int gpsRole;
    public String roleDesc;
}
