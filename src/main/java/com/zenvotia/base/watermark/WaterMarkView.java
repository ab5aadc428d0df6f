/*
 * Plain View whose only drawing is the watermark from its WaterMarkDrawUtils; the text comes in
 * through setWaterMarkText.
 */
package com.zenvotia.base.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import lib.common.base.watermark.WaterMarkDrawUtils;

public class WaterMarkView extends View {

    public WaterMarkDrawUtils waterMarkDrawUtils;

    public WaterMarkView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so the helper is created in a single constructor.
        this(context, attrs, 0);
    }

    public WaterMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWaterMarkDrawUtils();
    }

    public final void initWaterMarkDrawUtils() {
        waterMarkDrawUtils = new WaterMarkDrawUtils(this);
    }

    public WaterMarkDrawUtils getWaterMarkDrawUtils() {
        return waterMarkDrawUtils;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Skipped while the helper is null, so the view then draws nothing.
        if (null != waterMarkDrawUtils) {
            waterMarkDrawUtils.draw(canvas);
        }
    }

    public void setWaterMarkText(String text) {
        if (null != waterMarkDrawUtils) {
            waterMarkDrawUtils.setText(text);
        }
    }
}
