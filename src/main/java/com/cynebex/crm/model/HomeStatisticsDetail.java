package com.cynebex.crm.model;

/**
 * One figure of the home statistics panel: its title and its count.
 */
public class HomeStatisticsDetail {
    public String title;
    public long num;

    public String getTitle() {
        return title;
    }

    public long getNum() {
        return num;
    }
}
