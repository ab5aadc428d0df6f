/*
 * Holds the data for one target tab: an organization id, one objective cycle with its start, end
 * and day counters, and a list of indicators that each pair a target value with an actual value.
 * The outer object owns both nested types. Callers fill it through the setters or the public
 * fields and read it back through the getters, and no value is checked or derived anywhere.
 */
package com.cynebex.crm.model;

import java.util.List;

public class HomeTargetTabModel {

    public CfBdCrmObjectiveCycleVO cfBdCrmObjectiveCycleVO;
    public Integer orgId;
    /**
     * This may be null or empty because nothing here creates the list, so a caller must set it
     * before iterating over it.
     */
    public List<CfBdCrmObjectiveIndicatorModel> objectiveIndicatorModelList;

    public CfBdCrmObjectiveCycleVO getCfBdCrmObjectiveCycleVO() {
        return cfBdCrmObjectiveCycleVO;
    }

    public List<CfBdCrmObjectiveIndicatorModel> getObjectiveIndicatorModelList() {
        return objectiveIndicatorModelList;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setCfBdCrmObjectiveCycleVO(CfBdCrmObjectiveCycleVO cfBdCrmObjectiveCycleVO) {
        this.cfBdCrmObjectiveCycleVO = cfBdCrmObjectiveCycleVO;
    }

    public void setObjectiveIndicatorModelList(List<CfBdCrmObjectiveIndicatorModel> objectiveIndicatorModelList) {
        this.objectiveIndicatorModelList = objectiveIndicatorModelList;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing HomeTargetTabModel, as
     * in outer.new CfBdCrmObjectiveCycleVO().
     */
    public class CfBdCrmObjectiveCycleVO {

        /**
         * The start and end times stay as the strings received and are never parsed here, so any
         * format check or comparison falls to the reader.
         */
        public String endTime;
        /**
         * dayIndex and totalDay are boxed Longs and may be null, so arithmetic such as dayIndex *
         * 100 / totalDay throws NullPointerException when either one is unset.
         */
        public Long dayIndex;
        public String objectiveName;
        public Long totalDay;
        public Integer objectiveType;
        public String startTime;
        public Long id;

        public Long getDayIndex() {
            return dayIndex;
        }

        public String getEndTime() {
            return endTime;
        }

        public Long getId() {
            return id;
        }

        public String getObjectiveName() {
            return objectiveName;
        }

        public Integer getObjectiveType() {
            return objectiveType;
        }

        public String getStartTime() {
            return startTime;
        }

        public Long getTotalDay() {
            return totalDay;
        }

        public void setDayIndex(Long dayIndex) {
            this.dayIndex = dayIndex;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setObjectiveName(String objectiveName) {
            this.objectiveName = objectiveName;
        }

        public void setObjectiveType(Integer objectiveType) {
            this.objectiveType = objectiveType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTotalDay(Long totalDay) {
            this.totalDay = totalDay;
        }
    }

    /**
     * This is also a non-static inner class, so like the cycle class it is bound to an enclosing
     * HomeTargetTabModel instance.
     */
    public class CfBdCrmObjectiveIndicatorModel {

        /**
         * realValue and objectiveValue are Integers that may be null, and arithmetic on them
         * unboxes, so a null check must come first.
         */
        public Integer realValue;
        public String unitDesc;
        public String name;
        public Integer objectiveValue;

        public String getName() {
            return name;
        }

        public Integer getObjectiveValue() {
            return objectiveValue;
        }

        public Integer getRealValue() {
            return realValue;
        }

        public String getUnitDesc() {
            return unitDesc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObjectiveValue(Integer objectiveValue) {
            this.objectiveValue = objectiveValue;
        }

        public void setRealValue(Integer realValue) {
            this.realValue = realValue;
        }

        public void setUnitDesc(String unitDesc) {
            this.unitDesc = unitDesc;
        }
    }
}
