/*
 * Holds one hospital visit-situation summary: covered, uncovered and total counts, the highest
 * rank value, and a list of per-hospital rows of type HospitalInterviewSituationListBean. Both
 * classes only store what is set through their public fields or setters; nothing is computed or
 * checked. coverNum plus unCoverNum equals totalNum only if the caller sets them that way.
 */
package com.cynebex.crm.model;

import java.util.List;

/**
 * <pre>
 *     desc   : 走访情况统计
 * </pre>
 */
public class CfCrmHospitalInterviewSituationInfoVO {
    /**
     * The setter keeps the caller's list reference; it is null until set.
     */
    public List<HospitalInterviewSituationListBean> hospitalInterviewSituationList;
    public Integer coverNum;
    public Integer totalNum;
    public Integer unCoverNum;
    /**
     * Primitive int, read as 0 when unset, while the other counts read null.
     */
    public int maxRank;

    public Integer getCoverNum() {
        return coverNum;
    }

    public List<HospitalInterviewSituationListBean> getHospitalInterviewSituationList() {
        return hospitalInterviewSituationList;
    }

    public int getMaxRank() {
        return maxRank;
}

    public Integer getTotalNum() {
        return totalNum;
    }

    public Integer getUnCoverNum() {
        return unCoverNum;
    }

    public void setCoverNum(Integer coverNum) {
        this.coverNum = coverNum;
    }

    public void setHospitalInterviewSituationList(List<HospitalInterviewSituationListBean> hospitalInterviewSituationList) {
        this.hospitalInterviewSituationList = hospitalInterviewSituationList;
    }

    /**
     * Takes an Integer but stores into an int field. setMaxRank(7) stores 7, while
     * setMaxRank(null) throws NullPointerException during unboxing.
     */
    public void setMaxRank(Integer maxRank) {
        this.maxRank = maxRank;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnCoverNum(Integer unCoverNum) {
        this.unCoverNum = unCoverNum;
    }

    /**
     * One row per hospital: name, code, covered-person count, a time-slot string, duration
     * figures, and rank and showRank kept as separate values. Every field is boxed or String, so
     * each reads null until set, and arithmetic on an unset one throws NullPointerException.
     */
    public static class HospitalInterviewSituationListBean {

        public Integer coverPersonNum;
        public String coverTimeSlot;
        public Integer duration;
        public String hospitalName;
        public Integer latestMeanDuration;
        public Integer rank;
        public Integer showRank;
        public String vhospitalCode;

        public Integer getCoverPersonNum() {
            return coverPersonNum;
        }

        public String getCoverTimeSlot() {
            return coverTimeSlot;
        }

        public Integer getDuration() {
            return duration;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public Integer getLatestMeanDuration() {
            return latestMeanDuration;
        }

        public Integer getRank() {
            return rank;
        }

        public Integer getShowRank() {
            return showRank;
        }

        public String getVhospitalCode() {
            return vhospitalCode;
        }

        public void setCoverPersonNum(Integer coverPersonNum) {
            this.coverPersonNum = coverPersonNum;
        }

        public void setCoverTimeSlot(String coverTimeSlot) {
            this.coverTimeSlot = coverTimeSlot;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setLatestMeanDuration(Integer latestMeanDuration) {
            this.latestMeanDuration = latestMeanDuration;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public void setShowRank(Integer showRank) {
            this.showRank = showRank;
        }

        public void setVhospitalCode(String vhospitalCode) {
            this.vhospitalCode = vhospitalCode;
        }

    }
}
