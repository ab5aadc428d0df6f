/*
 * Share request made only of string fields, with read-only getters and a toString for logs.
 */
package com.fendetor.flutterbase.flutter.model;

public class ShareParams {
    /**
     * 分享参数，例如：
     * "url", "title", "desc", "logoUrl", "type":"url", "imagePath"
     */

    public String title;
    public String desc;
    public String logoUrl;
    public String type;
    public String url;
    /**
     * Kept separate from logoUrl, so a share can carry a local image as well as a remote logo.
     */
    public String imagePath;

    public String getDesc() {
        return desc;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Prints type first, then title, logoUrl, desc, url and imagePath, which differs from the
        // order the fields are declared in.
        return "ShareParams{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                ", imagePath='" + imagePath + '\'' +
                '}';
    }
}
