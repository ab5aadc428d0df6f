/*
 * Holds one hospital visit entry: id, hospital name, creation time and two retention values,
 * retentionTime and retentionTimeB, stored side by side with no link between them. All numeric
 * fields are primitive longs defaulting to 0. Every setter returns this so calls chain, as in new
 * CfCrmVisitingHospitalVO().setId(1).setHospitalName(name).
 */
package com.cynebex.crm.model;

public class CfCrmVisitingHospitalVO {
    public long createTime;
    public String hospitalName;
    public long id;
    public long retentionTime;
    public long retentionTimeB;

    public long getCreateTime() {
        return createTime;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public long getId() {
        return id;
    }

    public long getRetentionTime() {
        return retentionTime;
    }

    public long getRetentionTimeB() {
        return retentionTimeB;
    }

    public CfCrmVisitingHospitalVO setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public CfCrmVisitingHospitalVO setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
        return this;
    }

    public CfCrmVisitingHospitalVO setId(long id) {
        this.id = id;
        return this;
    }

    public CfCrmVisitingHospitalVO setRetentionTime(long retentionTime) {
        this.retentionTime = retentionTime;
        return this;
    }

    public CfCrmVisitingHospitalVO setRetentionTimeB(long retentionTimeB) {
        this.retentionTimeB = retentionTimeB;
        return this;
    }
}
