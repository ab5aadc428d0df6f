/*
 * Turns a chosen period into a date range as yyyy-MM-dd strings. The dayType given to the
 * constructor selects the label from getDateDesc and how far back getStartTime reaches, while
 * getEndTime always formats today. Each call reads the clock afresh, so calling getStartTime and
 * getEndTime on either side of midnight gives dates from different days.
 */
package com.cynebex.crm.model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeStatisticsDate {
    /**
     * DAY_0 is 1, not 0. A dayType of 0 matches no case and falls to the same today defaults as
     * DAY_0.
     */
    public static final int DAY_0 = 1;
    public static final int DAY_7 = 7;
    public static final int DAY_30 = 30;
    public static final int DAY_120 = 120;
    public int dayType = DAY_0;


    public HomeStatisticsDate(int dayType) {
        this.dayType = dayType;
    }

    /**
     * 返回今天往前偏移dayCount天的日期（yyyy-MM-dd）
     */
    private String getDateByDays(long dayCount) {
        // Formats now as yyyy-MM-dd and parses it back to get midnight of today in the default
        // time zone, then steps back whole days from noon, so a daylight-saving change in between
        // keeps the date. For dayCount 6 that is 6 × 86,400,000 = 518,400,000 ms before noon.
        try {

            long time = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            String strDate = getDateDay(time);
            long oneDayTime = 24 * 60 * 60 * 1000;
            long theDayTime = sdf.parse(strDate).getTime() + oneDayTime / 2;
            long theDayTimeBefor = theDayTime - dayCount * oneDayTime;

            return sdf.format(theDayTimeBefor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when anything in the try block throws; the stack trace is printed and the caller
        // gets an empty string.
        return "";
    }

    private String getDateDay(long time) {
        try {
            Date date = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getDateDesc() {
        switch (dayType) {
            case DAY_0:
                return "今天";
            case DAY_7:
                return "7天";
            case DAY_30:
                return "30天";
            case DAY_120:
                return "120天";
        }
        return "今天";
    }

    public int getDayType() {
        return dayType;
    }

    public String getEndTime() {
        return getDateDay(System.currentTimeMillis());
    }

    /**
     * Steps back count minus one days so the range includes today. For example, DAY_7 calls
     * getDateByDays(6), so start to end spans seven calendar days counting both ends. Any
     * unmatched dayType falls to today, as DAY_0 does.
     */
    public String getStartTime() {
        switch (dayType) {
            case DAY_0:
                return getDateByDays(0);
            case DAY_7:
                return getDateByDays(7 - 1);
            case DAY_30:
                return getDateByDays(30 - 1);
            case DAY_120:
                return getDateByDays(120 - 1);
        }
        return getDateByDays(0);
    }
}
