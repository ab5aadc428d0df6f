package com.cynebex.crm.model;

/**
 * Holds a main title, a subtitle, an int progress and an int progressColor, with plain getters and
 * setters and no validation.
 */
public class SdHomeTargetData {

    public String mainTitle;
    public String subTitle;
    /**
     * No range is enforced on progress, and progressColor is stored as given, with no conversion.
     */
    public int progress;
    public int progressColor;

    public String getMainTitle() {
        return mainTitle;
    }

    public int getProgress() {
        return progress;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
