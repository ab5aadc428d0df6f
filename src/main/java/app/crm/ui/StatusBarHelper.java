/*
 * Styles the status bar and sizes a placeholder view to match it, choosing by API level.
 * setupStatusBar gives a white bar in light mode from API 23 and a black bar from API 21; below 21
 * it does nothing. applyStatusBarHeight shows and sizes the view from API 23 and hides it with
 * zero height below that.
 */
package app.crm.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.cynebex.crm.R;

import lib.common.base.util.StatusBarUtils;
import lib.common.base.util.AppUtils;

// 状态栏助手
public class StatusBarHelper {

    /**
     * 根据系统版本设置状态栏
     */
    public static void setupStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setColor(activity, Color.WHITE, 0);
            StatusBarUtils.setLightMode(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setupWindow(activity.getWindow(), R.id.action_bar_container);
            StatusBarUtils.setColor(activity, Color.BLACK, 0);
        }
    }

    public static void applyStatusBarHeight(View statusBarView) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(AppUtils.getContext());
            // A height of zero or less from StatusBarUtils falls back to the
            // sdcrm_status_bar_height dimension resource.
            if (statusBarHeight <= 0) {
                statusBarHeight = AppUtils.getDimensionPixelSize(R.dimen.sdcrm_status_bar_height);
            }
            // A null view is allowed: the height is still computed but nothing is applied.
            if (statusBarView != null) {
                statusBarView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
                layoutParams.height = statusBarHeight;
            }
        } else {
            if (statusBarView != null) {
                statusBarView.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
                layoutParams.height = 0;
            }
        }
    }
}
