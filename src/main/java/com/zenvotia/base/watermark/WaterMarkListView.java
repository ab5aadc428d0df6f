/*
 * ListView that paints a watermark over its rows through a WaterMarkDrawUtils created in every
 * constructor. Each scroll change hands the helper an estimated pixel offset, and setWaterMarkText
 * passes the text on.
 */
package com.zenvotia.base.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import lib.common.base.watermark.WaterMarkDrawUtils;

public class WaterMarkListView extends ListView {

    public WaterMarkDrawUtils waterMarkDrawUtils;

    public WaterMarkListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWaterMarkDrawUtils();
    }

    public WaterMarkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWaterMarkDrawUtils();
    }

    public WaterMarkListView(Context context) {
        super(context);
        initWaterMarkDrawUtils();
    }

    public final void initWaterMarkDrawUtils() {
        waterMarkDrawUtils = new WaterMarkDrawUtils(this);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the watermark sits on top of the rows.
        super.dispatchDraw(canvas);
        // The field is still null if this runs from inside the superclass constructor, before
        // initWaterMarkDrawUtils.
        if (null != waterMarkDrawUtils) {
            waterMarkDrawUtils.draw(canvas);
        }
    }

    public WaterMarkDrawUtils getWaterMarkDrawUtils() {
        return waterMarkDrawUtils;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        super.setOnScrollListener(onScrollListener);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != waterMarkDrawUtils) {
            waterMarkDrawUtils.setScrollOffset(getScrollHeight());
        }
    }

    /**
     * Estimates how far the list has scrolled by assuming every row is as tall as the first
     * visible one; with 100px rows, first visible position 3 and child top -40, it returns 40 +
     * 300 = 340. An empty list gives 0.
     */
    private int getScrollHeight() {
        View c = this.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = this.getFirstVisiblePosition();
        int top = c.getTop();
        Log.i("waterlist", (firstVisiblePosition * c.getHeight() + -top) + "");
        return -top + firstVisiblePosition * c.getHeight();
    }

    public void setWaterMarkText(String text) {
        if (null != waterMarkDrawUtils) {
            waterMarkDrawUtils.setText(text);
        }
    }
}
