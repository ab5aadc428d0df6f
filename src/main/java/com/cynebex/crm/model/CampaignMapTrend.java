/*
 * Holds a trend series as an ordered list of points, each a date string and an int value, together
 * with an int interestedItem and a description string.
 */
package com.cynebex.crm.model;

import java.util.List;

public class CampaignMapTrend {


    /**
     * Null until set. The setter stores the given list reference, so edits to that list show
     * through getTrendModelList.
     */
    public List<SimpleTrendModel> trendModelList;
    public int interestedItem;
    public String desc;


    public String getDesc() {
        return desc;
    }

    public int getInterestedItem() {
        return interestedItem;
    }

    public List<SimpleTrendModel> getTrendModelList() {
        return trendModelList;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setInterestedItem(int interestedItem) {
        this.interestedItem = interestedItem;
    }

    public void setTrendModelList(List<SimpleTrendModel> trendModelList) {
        this.trendModelList = trendModelList;
    }

    /**
     * One point of the series. dateTime is kept as unparsed text, and value is 0 until set.
     */
    public static class SimpleTrendModel{

        public String dateTime;
        public int value;

        public String getDateTime() {
            return dateTime;
        }

        public int getValue() {
            return value;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

}
