/*
 * NestedScrollView that paints a watermark above its content and passes its vertical scroll
 * position to the watermark helper, so the mark can follow the content. It also keeps child
 * rectangle requests from scrolling it.
 */
package com.zenvotia.base.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import lib.common.base.watermark.WaterMarkDrawUtils;

public class WaterMarkNestedScrollView extends NestedScrollView {

    public WaterMarkDrawUtils waterMarkDrawUtils;

    public WaterMarkNestedScrollView(Context context) {
        super(context);
        initWaterMarkDrawUtils();
    }

    public WaterMarkNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWaterMarkDrawUtils();
    }

    public WaterMarkNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWaterMarkDrawUtils();
    }

    public void initWaterMarkDrawUtils() {
        waterMarkDrawUtils = new WaterMarkDrawUtils(this);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the watermark sits on top of the content.
        super.dispatchDraw(canvas);
        if (null != waterMarkDrawUtils) {
            waterMarkDrawUtils.draw(canvas);
        }
    }

    public WaterMarkDrawUtils getWaterMarkDrawUtils() {
        return waterMarkDrawUtils;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != waterMarkDrawUtils) {
            // t is already the absolute vertical scroll, so no running total is needed here.
            waterMarkDrawUtils.setScrollOffset(t);
        }
    }

    /**
     * Never calls super, so no child, EditText or other, makes this view scroll to show a
     * rectangle; only the returned value differs.
     */
    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        //防止水印scroll后editText被滑行的滑行
        if (child instanceof EditText) {
            return true;
        } else {
            return false;
        }
    }

    public void setWaterMarkText(String text) {
        if (null != waterMarkDrawUtils) {
            waterMarkDrawUtils.setText(text);
        }
    }
}
