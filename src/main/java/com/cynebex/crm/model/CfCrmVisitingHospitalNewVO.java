/*
 * Describes one person's stay at a hospital: who, the hospital name, predicted and actual
 * retention values, the raw position fixes in positionDetailList, the time spans in
 * positionTimeRanges, and a positionCount. The outer class and both nested classes implement
 * Serializable, so an instance and its rows can go through Java serialization together, provided
 * the List objects assigned are themselves serializable. positionCount is stored separately and is
 * not derived from the size of positionDetailList.
 */
package com.cynebex.crm.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field changes that value, and data serialized before the change no longer
 * deserializes.
 */
public class CfCrmVisitingHospitalNewVO implements Serializable {

    public String volunteerUniqueCode;

    public String volunteerName;

    /**
     * Boxed Long, so it reads null until set, and unboxing that null throws NullPointerException.
     */
    public Long predictRetention;

    public Long retentionTime;

    public String hospitalName;

    public List<PositionDetail> positionDetailList;

    public List<PositionTimeRange> positionTimeRanges;

    public int positionCount;

    public int getPositionCount() {
        return positionCount;
    }

    public List<PositionTimeRange> getPositionTimeRanges() {
        return positionTimeRanges;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public List<PositionDetail> getPositionDetailList() {
        return positionDetailList;
    }

    public Long getPredictRetention() {
        return predictRetention;
    }

    public Long getRetentionTime() {
        return retentionTime;
    }

    public String getVolunteerName() {
        return volunteerName;
    }

    public String getVolunteerUniqueCode() {
        return volunteerUniqueCode;
    }

    /**
     * Static nested, so serializing a row does not pull in an outer instance.
     */
    public static class PositionDetail implements Serializable{
        public int positionWays;
        public long positionTime;
        public int precision;

        public long getPositionTime() {
            return positionTime;
        }

        public int getPositionWays() {
            return positionWays;
        }

        public int getPrecision() {
            return precision;
        }

        public void setPositionTime(long positionTime) {
            this.positionTime = positionTime;
        }

        public void setPositionWays(int positionWays) {
            this.positionWays = positionWays;
        }

        public void setPrecision(int precision) {
            this.precision = precision;
        }


    }

    /**
     * startTime and endTime are plain longs defaulting to 0, and nothing checks that startTime is
     * not after endTime.
     */
    public static class PositionTimeRange implements Serializable {

        public long endTime;

        public long startTime;

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public void setPositionDetailList(List<PositionDetail> positionDetailList) {
        this.positionDetailList = positionDetailList;
    }

    public void setPositionTimeRanges(List<PositionTimeRange> positionTimeRanges) {
        this.positionTimeRanges = positionTimeRanges;
    }

    public void setPredictRetention(Long predictRetention) {
        this.predictRetention = predictRetention;
    }

    public void setRetentionTime(Long retentionTime) {
        this.retentionTime = retentionTime;
    }

    public void setVolunteerName(String volunteerName) {
        this.volunteerName = volunteerName;
    }

    public void setVolunteerUniqueCode(String volunteerUniqueCode) {
        this.volunteerUniqueCode = volunteerUniqueCode;
    }
}
