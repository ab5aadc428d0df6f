/*
 * RecyclerView that paints a watermark over its items and keeps a running scroll total for the
 * watermark helper, which also receives the text.
 */
package com.zenvotia.base.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import lib.common.base.watermark.WaterMarkDrawUtils;

public class WaterMarkRecyclerView extends RecyclerView {

    public WaterMarkDrawUtils waterMarkDrawUtils;

    /**
     * Sum of vertical scroll deltas since construction, in pixels; onScrolled reports only deltas,
     * so the total is built here.
     */
    public int scrollOffset = 0;

    public WaterMarkRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWaterMarkDrawUtils();
    }

    public WaterMarkRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWaterMarkDrawUtils();
    }

    public WaterMarkRecyclerView(Context context) {
        super(context);
        initWaterMarkDrawUtils();
    }

    public final void initWaterMarkDrawUtils() {
        waterMarkDrawUtils = new WaterMarkDrawUtils(this);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the watermark sits on top of the items.
        super.dispatchDraw(canvas);
        if (null != waterMarkDrawUtils) {
            waterMarkDrawUtils.draw(canvas);
        }
    }

    public WaterMarkDrawUtils getWaterMarkDrawUtils() {
        return waterMarkDrawUtils;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Scrolls of 30 and then -10 leave 20.
        scrollOffset += dy;
        if (null != waterMarkDrawUtils) {
            waterMarkDrawUtils.setScrollOffset(scrollOffset);
        }
    }

    public void setWaterMarkText(String text) {
        if (null != waterMarkDrawUtils) {
            waterMarkDrawUtils.setText(text);
        }

    }
}
