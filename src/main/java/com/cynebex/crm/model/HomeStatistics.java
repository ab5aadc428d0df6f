/*
 * Holds five home-page counts as primitive longs, each 0 until set, with a getter and a setter per
 * field and no computed values.
 */
package com.cynebex.crm.model;

public class HomeStatistics {

    public long cfCount;
    public long donateTotalCount;
    public long newClewCount;
    public long offlineTotalCfCount;
    public long waitApproveCaseReportNum;


    public long getCfCount() {
        return cfCount;
    }

    public long getDonateTotalCount() {
        return donateTotalCount;
    }

    public long getNewClewCount() {
        return newClewCount;
    }

    public long getOfflineTotalCfCount() {
        return offlineTotalCfCount;
    }

    public long getWaitApproveCaseReportNum() {
        return waitApproveCaseReportNum;
    }

    public void setCfCount(long cfCount) {
        this.cfCount = cfCount;
    }

    /**
     * Only this setter returns this; the others return void. So new
     * HomeStatistics().setDonateTotalCount(3).setCfCount(2) compiles, but no call can follow
     * setCfCount.
     */
    public HomeStatistics setDonateTotalCount(long donateTotalCount) {
        this.donateTotalCount = donateTotalCount;
        return this;
    }

    public void setNewClewCount(long newClewCount) {
        this.newClewCount = newClewCount;
    }

    public void setOfflineTotalCfCount(long offlineTotalCfCount) {
        this.offlineTotalCfCount = offlineTotalCfCount;
    }

    public void setWaitApproveCaseReportNum(long waitApproveCaseReportNum) {
        this.waitApproveCaseReportNum = waitApproveCaseReportNum;
    }
}
