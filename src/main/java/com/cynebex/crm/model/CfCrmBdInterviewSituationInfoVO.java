/*
 * Holds one visit-situation summary: three headline counts, the highest rank value, and a list of
 * per-person rows of type BdInterviewSituationListBean. Both classes are plain holders with public
 * fields and matching getters and setters, so a field can be read or written either way with the
 * same effect. No method computes, checks or copies anything. The setters here return void, so
 * they cannot be chained.
 */
package com.cynebex.crm.model;

import java.util.List;

/**
 * <pre>
 *     desc   : 大客户走访情况统计
 * </pre>
 */
public class CfCrmBdInterviewSituationInfoVO {
    /**
     * Primitive int, so it reads 0 when never set, while the boxed counters below read null;
     * getMaxRank therefore cannot show that no value was given.
     */
    public int maxRank;
    /**
     * The three counts are boxed and stored independently, and no setter checks them against each
     * other. Unboxing an unset one, for example interviewPersonNum + 1, throws
     * NullPointerException.
     */
    public Integer interviewPersonNum;
    public Integer unInterviewPersonNum;
    public Integer gpsExceptionNum;
    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through the getter; it is null until set.
     */
    public List<BdInterviewSituationListBean> bdInterviewSituationList;

    public List<BdInterviewSituationListBean> getBdInterviewSituationList() {
        return bdInterviewSituationList;
    }

    public Integer getGpsExceptionNum() {
        return gpsExceptionNum;
    }

    public Integer getInterviewPersonNum() {
        return interviewPersonNum;
    }

    public int getMaxRank() {
        return maxRank;
    }

    public Integer getUnInterviewPersonNum() {
        return unInterviewPersonNum;
    }

    public void setBdInterviewSituationList(List<BdInterviewSituationListBean> bdInterviewSituationList) {
        this.bdInterviewSituationList = bdInterviewSituationList;
    }

    public void setGpsExceptionNum(Integer gpsExceptionNum) {
        this.gpsExceptionNum = gpsExceptionNum;
    }

    public void setInterviewPersonNum(Integer interviewPersonNum) {
        this.interviewPersonNum = interviewPersonNum;
    }

    public void setMaxRank(int maxRank) {
        this.maxRank = maxRank;
    }

    public void setUnInterviewPersonNum(Integer unInterviewPersonNum) {
        this.unInterviewPersonNum = unInterviewPersonNum;
    }

    /**
     * One row of the list: a person's duration figures, rank values, scene and type codes with
     * their text, and an update time. Only updateTime is primitive and reads 0 when unset; every
     * other field reads null. rank and showRank are separate fields that nothing here keeps in
     * step.
     */
    public static class BdInterviewSituationListBean {
        public Integer duration;
        public String label;
        public Integer latestMeanDuration;
        public String mis;
        public Integer rank;
        public Integer sceneType;
        public String sceneTypeDesc;
        public Integer showRank;
        public Integer type;
        public String uniqueCode;
        public long updateTime;
        public String volunteerName;

        public Integer getDuration() {
            return duration;
        }

        public String getLabel() {
            return label;
        }

        public Integer getLatestMeanDuration() {
            return latestMeanDuration;
        }

        public String getMis() {
            return mis;
        }

        public Integer getRank() {
            return rank;
        }

        public Integer getSceneType() {
            return sceneType;
        }

        public String getSceneTypeDesc() {
            return sceneTypeDesc;
        }

        public Integer getShowRank() {
            return showRank;
        }

        public Integer getType() {
            return type;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getVolunteerName() {
            return volunteerName;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLatestMeanDuration(Integer latestMeanDuration) {
            this.latestMeanDuration = latestMeanDuration;
        }

        public void setMis(String mis) {
            this.mis = mis;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public void setSceneType(Integer sceneType) {
            this.sceneType = sceneType;
        }

        public void setSceneTypeDesc(String sceneTypeDesc) {
            this.sceneTypeDesc = sceneTypeDesc;
        }

        public void setShowRank(Integer showRank) {
            this.showRank = showRank;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setVolunteerName(String volunteerName) {
            this.volunteerName = volunteerName;
        }

    }
}
