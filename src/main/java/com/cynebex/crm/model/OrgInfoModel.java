/*
 * Holds an organization's id, name and total, and each setter returns this so the calls chain, as
 * in new OrgInfoModel().setOrgId(3).setOrgName(name).setTotal(12L).
 */
package com.cynebex.crm.model;

public class OrgInfoModel {
    /**
     * orgName : 销售体系
     * orgId : 0
     * total : 0
     */
    public int orgId;
    /**
     * total is a long, so values above 2147483647 fit.
     */
    public long total;
    public String orgName;

    public int getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public long getTotal() {
        return total;
    }

    public OrgInfoModel setOrgId(int orgId) {
        this.orgId = orgId;
        return this;
    }

    public OrgInfoModel setOrgName(String orgName) {
        this.orgName = orgName;
        return this;
    }

    public OrgInfoModel setTotal(long total) {
        this.total = total;
        return this;
    }
}
