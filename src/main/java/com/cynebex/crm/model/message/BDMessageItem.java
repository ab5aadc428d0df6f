/*
 * Carries one message entry: id, title, subtitle, content, read status and creation time. Only
 * readStatus can be changed through a method, and that setter returns this, so an item can be
 * marked and used again in one expression.
 */
package com.cynebex.crm.model.message;

public class BDMessageItem {

    public String id;
    public String title;
    public String subTitle;
    public String content;
    public int    readStatus;
    public long   createTime;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public BDMessageItem setReadStatus(int readStatus) {
        this.readStatus = readStatus;
        return this;
    }

    @Override
    public String toString() {
        // Joins every field for logging; the title, subTitle and content values are wrapped in
        // single quotes, and null strings print as null.
        return "BDMessageItem{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", content='" + content + '\'' +
                ", readStatus=" + readStatus +
                ", createTime=" + createTime +
                '}';
    }
}
