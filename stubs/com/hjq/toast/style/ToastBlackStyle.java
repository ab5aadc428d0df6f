// Stand-in for com.hjq.toast.style.ToastBlackStyle: the toast's text size, text colour and
// background colour, which the app overrides.
package com.hjq.toast.style;

import android.content.Context;
import android.util.TypedValue;

public class ToastBlackStyle {
    private final Context context;

    public ToastBlackStyle(Context context) {
        this.context = context;
    }

    public int getTextSize() {
        return sp2px(14);
    }

    public int getTextColor() {
        return 0xEEFFFFFF;
    }

    public int getBackgroundColor() {
        return 0x88000000;
    }

    protected int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
