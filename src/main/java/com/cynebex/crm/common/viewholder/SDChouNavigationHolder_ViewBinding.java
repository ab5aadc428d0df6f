/*
 * ButterKnife binder for SDChouNavigationHolder. The constructor looks up all fourteen bar views
 * in the source view, and every id is required, so a layout missing any of them fails when the
 * binder is created. unbind nulls each field once and then releases the holder.
 */
package com.cynebex.crm.common.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class SDChouNavigationHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    public SDChouNavigationHolder target;

    public SDChouNavigationHolder_ViewBinding(SDChouNavigationHolder target, View source) {
        this.target = target;

        // Typed lookups also check the view's class, so changing, say, navigation_back from a
        // FrameLayout to another view type in the layout makes this line throw.
        target.mNavigationBack = Utils.findRequiredViewAsType(source, R.id.navigation_back, "field 'mNavigationBack'", FrameLayout.class);
        target.mNavigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'mNavigationTitle'", TextView.class);
        target.mNavigationRightTv = Utils.findRequiredViewAsType(source, R.id.navigation_right_tv, "field 'mNavigationRightTv'", TextView.class);
        target.mNavigationRightLl = Utils.findRequiredViewAsType(source, R.id.navigation_right_ll, "field 'mNavigationRightLl'", LinearLayout.class);
        target.mNavigationLeftTv = Utils.findRequiredViewAsType(source, R.id.navigation_left_tv, "field 'mNavigationLeftTv'", TextView.class);
        // Plain View lookups only check that the view is present; the spacer, the inner root and
        // the divider line are used only through View methods.
        target.mNavigationStatusBar = Utils.findRequiredView(source, R.id.navigation_status_bar, "field 'mNavigationStatusBar'");
        target.mNavigationRoot = Utils.findRequiredViewAsType(source, R.id.navigation_root, "field 'mNavigationRoot'", RelativeLayout.class);
        target.mNavigationLlRoot = Utils.findRequiredView(source, R.id.navigation_ll_root, "field 'mNavigationLlRoot'");
        target.mNavigationIvRight = Utils.findRequiredViewAsType(source, R.id.navigation_iv_right, "field 'mNavigationIvRight'", ImageView.class);
        target.mNavigationIvLogo = Utils.findRequiredViewAsType(source, R.id.navigation_iv_logo, "field 'mNavigationIvLogo'", ImageView.class);
        target.mNavigationTvUnread = Utils.findRequiredViewAsType(source, R.id.navigation_tv_unread, "field 'mNavigationTvUnread'", TextView.class);
        target.mNavigationRlRight = Utils.findRequiredViewAsType(source, R.id.navigation_rl_right, "field 'mNavigationRlRight'", FrameLayout.class);
        target.mNavigationVDividerLine = Utils.findRequiredView(source, R.id.navigation_v_divider_line, "field 'mNavigationVDividerLine'");
        // The back icon is bound separately from the back frame, so setBackIcon and setBackVisible
        // act on different views.
        target.mNavigationBackIv = Utils.findRequiredViewAsType(source, R.id.navigation_back_iv, "field 'mNavigationBackIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        SDChouNavigationHolder target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the holder's unguarded setters, such as setTitle, throw a
        // NullPointerException, while the null-checked ones do nothing.
        target.mNavigationBack = null;
        target.mNavigationTitle = null;
        target.mNavigationRightTv = null;
        target.mNavigationRightLl = null;
        target.mNavigationLeftTv = null;
        target.mNavigationStatusBar = null;
        target.mNavigationRoot = null;
        target.mNavigationLlRoot = null;
        target.mNavigationIvRight = null;
        target.mNavigationIvLogo = null;
        target.mNavigationTvUnread = null;
        target.mNavigationRlRight = null;
        target.mNavigationVDividerLine = null;
        target.mNavigationBackIv = null;
    }
}
