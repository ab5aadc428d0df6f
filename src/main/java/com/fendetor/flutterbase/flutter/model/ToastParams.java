/*
 * Toast request: the text to show and whether to center it, with getters only.
 */
package com.fendetor.flutterbase.flutter.model;

public class ToastParams {
    public boolean center;
    public String content;

    public String getContent() {
        return content;
    }

    public boolean isCenter() {
        return center;
    }
}
