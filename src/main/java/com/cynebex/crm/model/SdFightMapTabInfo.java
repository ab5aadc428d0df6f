/*
 * Describes one tab by an int type id and a title; the constructor needs both, and the setters
 * return this for chaining.
 */
package com.cynebex.crm.model;

public class SdFightMapTabInfo {

    public static final int TYPE_JD = 0;
    public static final int TYPE_FQ = 1;
    public static final int TYPE_AL = 2;
    public static final int TYPE_YY = 3;//医院
    public static final int TYPE_SZZS = 4;


    /**
     * Nothing checks that id is one of the TYPE_ constants 0 to 4, so any int is stored.
     */
    public int id;//类型id
    public String title;

    public SdFightMapTabInfo(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public SdFightMapTabInfo setId(int id) {
        this.id = id;
        return this;
    }

    public SdFightMapTabInfo setTitle(String title) {
        this.title = title;
        return this;
    }
}
