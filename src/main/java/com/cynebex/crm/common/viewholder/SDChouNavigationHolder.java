/*
 * Navigation bar holder over the shared navigation layout. bindListeners sends taps on the back
 * area, the right text group, the left text and the right icon frame to a NavigationListener, and
 * sizes the status bar spacer. The chainable setters change the title, icons, colours and
 * visibility. The listener is read at click time, so it can be set or replaced at any point after
 * binding.
 */
package com.cynebex.crm.common.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynebex.crm.R;

import lib.base.core.holder.PageView;
import lib.base.core.listener.SafeClickListener;
import app.crm.ui.StatusBarHelper;

public class SDChouNavigationHolder extends PageView {
    @BindView(R.id.navigation_back)
    public FrameLayout mNavigationBack;
    @BindView(R.id.navigation_title)
    public TextView mNavigationTitle;
    @BindView(R.id.navigation_right_tv)
    public TextView mNavigationRightTv;
    @BindView(R.id.navigation_right_ll)
    public LinearLayout mNavigationRightLl;
    @BindView(R.id.navigation_left_tv)
    public TextView mNavigationLeftTv;
    @BindView(R.id.navigation_status_bar)
    public View mNavigationStatusBar;
    @BindView(R.id.navigation_root)
    public RelativeLayout mNavigationRoot;
    @BindView(R.id.navigation_ll_root)
    public View mNavigationLlRoot;
    @BindView(R.id.navigation_iv_right)
    public ImageView mNavigationIvRight;
    @BindView(R.id.navigation_iv_logo)
    public ImageView mNavigationIvLogo;
    @BindView(R.id.navigation_tv_unread)
    public TextView mNavigationTvUnread;
    @BindView(R.id.navigation_rl_right)
    public FrameLayout mNavigationRlRight;
    @BindView(R.id.navigation_v_divider_line)
    public View mNavigationVDividerLine;
    @BindView(R.id.navigation_back_iv)
    public ImageView mNavigationBackIv;

    /**
     * Runs with the ButterKnife fields already bound; each listener below would throw if its view
     * were null.
     */
    @Override
    public void bindListeners() {
        mNavigationBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Fetched on every tap rather than captured once, so a later setNavigationListener
                // takes effect and a null listener simply ignores the tap.
                NavigationListener listener = getNavigationListener();
                if (listener != null) {
                    listener.onBackClick();
                }
            }
        });
        mNavigationRightLl.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                NavigationListener navigationListener = getNavigationListener();
                if (navigationListener != null) {
                    navigationListener.onRightLlClick();
                }
            }
        });
        mNavigationLeftTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                NavigationListener listener = getNavigationListener();
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
        mNavigationRlRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                NavigationListener listener = getNavigationListener();
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
        // Applies the status bar height to the spacer view so the bar content starts below the
        // system status bar.
        StatusBarHelper.applyStatusBarHeight(mNavigationStatusBar);
    }

    /**
     * The visibility setters use GONE when hiding, so a hidden back button frees its space instead
     * of leaving a gap.
     */
    public SDChouNavigationHolder setBackVisible(boolean visible) {
        if (mNavigationBack != null) {
            mNavigationBack.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }


    /**
     * Takes a drawable resource id, unlike setBackgroundColor, which takes a colour value for the
     * same view.
     */
    public SDChouNavigationHolder setLlRootBackground(int drawableRes) {
        if (mNavigationLlRoot != null) {
            mNavigationLlRoot.setBackgroundResource(drawableRes);
        }
        return this;
    }
    public SDChouNavigationHolder setDividerVisible(boolean visible) {
        if (mNavigationVDividerLine != null) {
            mNavigationVDividerLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Unlike the setters above, this one has no null guard and throws if called before binding or
     * after unbind; the same applies to the setters below.
     */
    public SDChouNavigationHolder setTitle(int titleRes) {
        mNavigationTitle.setText(titleRes);
        return this;
    }

    /**
     * Expects a colour value, not a colour resource id.
     */
    public SDChouNavigationHolder setTitleColor(int color) {
        mNavigationTitle.setTextColor(color);
        return this;
    }

    public SDChouNavigationHolder setBackIcon(int drawableRes) {
        mNavigationBackIv.setImageResource(drawableRes);
        return this;
    }

    public SDChouNavigationHolder setBackgroundColor(int color) {
        mNavigationLlRoot.setBackgroundColor(color);
        return this;
    }

    public SDChouNavigationHolder setRightIcon(int drawableRes) {
        mNavigationIvRight.setImageResource(drawableRes);
        return this;
    }

    /** The right icon and the click target around it. */
    public SDChouNavigationHolder setRightIconVisible(boolean visible) {
        // Only mNavigationRlRight changes here; mNavigationRightLl is left as it is.
        mNavigationRlRight.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Both right-hand views: the icon and the text action. */
    public SDChouNavigationHolder showRightView(boolean visible) {
        // Returns the result of setRightIconVisible, which is this holder, so chaining still
        // works.
        mNavigationRightLl.setVisibility(visible ? View.VISIBLE : View.GONE);
        return setRightIconVisible(visible);
    }

    /**
     * A class with empty methods rather than an interface, so callers override only the taps they
     * care about.
     */
    public static class NavigationListener {
        public void onLeftClick() {

        }

        public void onRightClick() {

        }

        public void onRightLlClick() {

        }

        public void onBackClick() {

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sdcrm_common_base_navigation_layout;
    }

    /**
     * Null until setNavigationListener is called, and in that state every tap is ignored.
     */
    public NavigationListener listener;

    public SDChouNavigationHolder setNavigationListener(NavigationListener listener) {
        this.listener = listener;
        return this;
    }

    public NavigationListener getNavigationListener() {
        return listener;
    }
}
