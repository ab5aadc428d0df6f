package app.common.watermark;

/**
 * A watermark's look: colour, text size and spacing are resource ids.
 */
public interface IWatermark {
    void setTextColor(int colorRes);

    void setTextSize(int dimenRes);

    void setColumnSpace(int dimenRes);

    void setRowSpace(int dimenRes);

    void setRotation(int degrees);

    void setAlpha(int alpha);

    void setText(String text);
}
