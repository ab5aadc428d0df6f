/*
 * Each setter stores a value, mostly read from a resource id, and invalidates the view. draw
 * paints onto the canvas it is given with the current paint, spacing, rotation and scroll offset.
 */
package lib.common.base.watermark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import app.common.watermark.IWatermark;

/**
 * Draws a view's watermark: its text repeated in rows and columns, turned by the rotation, over
 * the whole view and following its scroll.
 */
public class WaterMarkDrawUtils implements IWatermark {
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private int columnSpace;
    private int rowSpace;
    private int rotation;
    private int scrollOffset;

    public WaterMarkDrawUtils(View view) {
        this.view = view;
        // Without this, a view that draws nothing of its own skips onDraw, and no watermark would
        // appear.
        view.setWillNotDraw(false);
        paint.setColor(Color.BLACK);
    }

    @Override
    public void setTextColor(int colorRes) {
        // setColor also sets alpha from the colour, so the earlier alpha is saved and put back.
        int alpha = paint.getAlpha();
        paint.setColor(view.getResources().getColor(colorRes));
        paint.setAlpha(alpha);
        view.invalidate();
    }

    @Override
    public void setTextSize(int dimenRes) {
        paint.setTextSize(view.getResources().getDimension(dimenRes));
        view.invalidate();
    }

    @Override
    public void setColumnSpace(int dimenRes) {
        columnSpace = view.getResources().getDimensionPixelSize(dimenRes);
        view.invalidate();
    }

    @Override
    public void setRowSpace(int dimenRes) {
        rowSpace = view.getResources().getDimensionPixelSize(dimenRes);
        view.invalidate();
    }

    @Override
    public void setRotation(int degrees) {
        rotation = degrees;
        view.invalidate();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        view.invalidate();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        view.invalidate();
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
        view.invalidate();
    }

    public void draw(Canvas canvas) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        float stepX = paint.measureText(text) + columnSpace;
        float stepY = paint.getTextSize() + rowSpace;
        // The grid spans minus to plus the diagonal on both axes, so the rotated grid still covers
        // every corner. For a 300 by 400 view the diagonal is 500; text 100 wide with column space
        // 50 gives columns at x = -500, -350, ..., 400, seven per row.
        int diagonal = (int) Math.hypot(width, height);
        canvas.save();
        // Shifting before rotating moves the whole pattern with the scroll offset; save and
        // restore leave the canvas as it was for later drawing.
        canvas.translate(0, scrollOffset);
        canvas.rotate(rotation, width / 2f, height / 2f);
        for (float y = -diagonal; y < diagonal; y += stepY) {
            for (float x = -diagonal; x < diagonal; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
    }
}
