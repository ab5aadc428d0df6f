/*
 * Holds five long totals, each defaulting to 0, with a getter and a setter for each. The four
 * total setters return this so they can be chained, as in new
 * CfCrmBdStatisticsVO().setTotalCf(3).setTotalIntent(1).
 */
package com.cynebex.crm.model;

/**
 * bd 统计
 *
 */
public class CfCrmBdStatisticsVO {
    public long predictRetentionTime;
    public long totalCf;
    public long totalIntent;
    public long totalRetentionTime;
    public long totalVisitingHospital;

    public long getPredictRetentionTime() {
        return predictRetentionTime;
    }

    public long getTotalCf() {
        return totalCf;
    }

    public long getTotalIntent() {
        return totalIntent;
    }

    public long getTotalRetentionTime() {
        return totalRetentionTime;
    }

    public long getTotalVisitingHospital() {
        return totalVisitingHospital;
    }

    /**
     * Returns void, unlike the other setters, so it can only end a chain or stand alone; nothing
     * can be chained after it.
     */
    public void setPredictRetentionTime(long predictRetentionTime) {
        this.predictRetentionTime = predictRetentionTime;
    }

    public CfCrmBdStatisticsVO setTotalCf(long totalCf) {
        this.totalCf = totalCf;
        return this;
    }

    public CfCrmBdStatisticsVO setTotalIntent(long totalIntent) {
        this.totalIntent = totalIntent;
        return this;
    }

    public CfCrmBdStatisticsVO setTotalRetentionTime(long totalRetentionTime) {
        this.totalRetentionTime = totalRetentionTime;
        return this;
    }

    public CfCrmBdStatisticsVO setTotalVisitingHospital(long totalVisitingHospital) {
        this.totalVisitingHospital = totalVisitingHospital;
        return this;
    }

}
