/*
 * Photo-picking request with a type string and maxCount. getCount and setCount read and write
 * maxCount, and toString prints both for logs.
 */
package com.fendetor.flutterbase.flutter.model;

public class PhotoParams {


    public String type;

    public int maxCount;

    public int getCount() {
        return maxCount;
    }

    public String getType() {
        return type;
    }

    public void setCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PhotoParams{" +
                "type='" + type + '\'' +
                ", maxCount=" + maxCount +
                '}';
    }
}
