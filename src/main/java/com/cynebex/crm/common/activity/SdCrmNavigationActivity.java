/*
 * Variant of the base activity that puts a navigation bar above the subclass layout. It nests a
 * vertical LinearLayout inside the FrameLayout root, so the loading overlay can still cover both
 * the bar and the content. It reports the status bar as enabled only when the window resizes for
 * the soft keyboard.
 */
package com.cynebex.crm.common.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cynebex.crm.common.viewholder.SDChouNavigationHolder;

import lib.base.core.holder.PageView;

public abstract class SdCrmNavigationActivity extends SdCrmBaseActivity {
    public SDChouNavigationHolder navigationHolder;


    @Override
    public View inflateContentView() {
        createRootLayout();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout linearLayout = new LinearLayout(getBaseContext());
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The LinearLayout is added before anything is placed in it, so it is the FrameLayout's
        // first child and lies beneath the loading overlay added later.
        rootLayout.addView(linearLayout);
        // Made before the subclass layout is inflated into the same vertical container, so the bar
        // is placed first and sits at the top.
        navigationHolder = PageView.createHolder(SDChouNavigationHolder.class, linearLayout, true, activityHelper);
        LayoutInflater.from(getBaseContext()).inflate(getLayoutId(), linearLayout, true);
        // Same as the base class: the overlay is built last, against rootLayout rather than the
        // LinearLayout.
        loadingHolder = createLoadingHolder();
        return rootLayout;
    }


    @Override
    public boolean isStatusBarEnabled() {
        // Only the adjust bits of softInputMode are compared. For example, ADJUST_RESIZE combined
        // with a state flag gives true, while ADJUST_PAN or an unspecified adjust mode gives
        // false.
        return (getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }
}
