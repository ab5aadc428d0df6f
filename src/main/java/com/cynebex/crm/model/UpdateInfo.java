/*
 * Describes an available app update: a download url, a change log, a version string, a title and
 * three flags for latest, suggested and mandatory.
 */
package com.cynebex.crm.model;

public class UpdateInfo {

    public String androidUrl;
    public String changeLog;
    /**
     * The three flags are primitives and default to false when not set.
     */
    public boolean latest;
    public String version;
    public boolean updateSuggest;
    public boolean mandatory;
    public String title;

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public boolean isLatest() {
        return latest;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isUpdateSuggest() {
        return updateSuggest;
    }

    /**
     * Returns a new instance on each call, filled with fixed sample values: latest is false, and
     * both updateSuggest and mandatory are true.
     */
    public static UpdateInfo mock() {
        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.androidUrl = "http://downloads.example/apk/1.0.3/app_1.0.3_product.apk";
        updateInfo.changeLog = "1.升级内容测试1,丁品牌市民围观哦鞥尾盘尼古拉额我嗯嘎嘎,djoengpemgaogng;;ang";
        updateInfo.latest = false;
        updateInfo.version = "1.3.0";
        updateInfo.updateSuggest = true;
        updateInfo.mandatory = true;
        updateInfo.title = "全新升级";

        return updateInfo;
    }
}
