/*
 * Holds one knowledge item: its title, intro, content, title image, category, creator and deleter,
 * plus int flags and ids, with public fields and getters only.
 */
package com.cynebex.crm.model;

public class KnowledgeDetail {

    /**
     * Every int field is a primitive, so a value that is never set reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    public int type;
    public int categoryId;
    public int recommend;
    public String creator;
    public int id;
    public String intro;
    public String deleter;
    /**
     * content and the other String fields default to null when absent, unlike the int fields.
     */
    public String content;
    public int release;
    public String createDepartment;
    public String title;
    public String titleImage;
    public String categoryName;
    public int recycle;
    public int roleType;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDepartment() {
        return createDepartment;
    }

    public String getCreator() {
        return creator;
    }

    public String getDeleter() {
        return deleter;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getRecycle() {
        return recycle;
    }

    public int getRelease() {
        return release;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public int getType() {
        return type;
    }
}
