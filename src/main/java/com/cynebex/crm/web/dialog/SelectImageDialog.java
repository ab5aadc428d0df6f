/*
 * A Dialog with a protected constructor, and a nested Builder that stores its Context in a
 * ContextHolder it creates once.
 */
package com.cynebex.crm.web.dialog;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SelectImageDialog extends Dialog {
    protected SelectImageDialog(Context context) {
        super(context);
    }

    public static class ContextHolder {
        private final List<Object> args = new ArrayList<>();
        public Context context;
    }

    public static class Builder {
        /**
         * Final, so each Builder keeps one holder; the constructor sets only its context.
         */
        public final ContextHolder holder = new ContextHolder();

        public Builder(Context context) {
            this.holder.context = context;
        }
    }
}
