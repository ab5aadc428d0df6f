/*
 * Inflates the title bar layout into this vertical LinearLayout and keeps five of its views. Each
 * setter changes one view and returns this, so calls can be chained.
 */
package com.zenvotia.titlebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvotia.sdbridge.R;

/**
 * A web page's title bar: status bar spacer, back and close icons, and the title.
 */
public class SdTitlebar extends LinearLayout {
    private final View statusBar;
    private final RelativeLayout rlRoot;
    private final ImageView backIcon;
    private final ImageView closeIcon;
    private final TextView title;

    public SdTitlebar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Attaching to this during inflation lets findViewById find the children right after, and
        // the vertical orientation stacks them in layout order.
        LayoutInflater.from(context).inflate(R.layout.sd_actionbar, this, true);
        statusBar = findViewById(R.id.v_status_bar);
        rlRoot = findViewById(R.id.rl_actionbar_root);
        backIcon = findViewById(R.id.iv_back);
        closeIcon = findViewById(R.id.iv_closed);
        title = findViewById(R.id.tv_title);
    }

    public SdTitlebar setBackIcon(int iconRes) {
        backIcon.setImageResource(iconRes);
        return this;
    }

    public SdTitlebar setCloseIconVisiable(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden icon takes no space.
        closeIcon.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public SdTitlebar setBackIconClickListener(OnClickListener listener) {
        backIcon.setOnClickListener(listener);
        return this;
    }

    public SdTitlebar setActionBarVisiable(boolean visible) {
        // Hides the whole bar, status bar spacer included, not only the row below it.
        setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public SdTitlebar setTitle(String text) {
        title.setText(text);
        return this;
    }

    /**
     * The spacer and the bar row are handed out so callers can adjust them directly.
     */
    public View getStatusBar() {
        return statusBar;
    }

    public RelativeLayout getRlRoot() {
        return rlRoot;
    }
}
