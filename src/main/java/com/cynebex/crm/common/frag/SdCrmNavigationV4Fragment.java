/*
 * Plain BaseV4Fragment with a navigation bar. It builds the same vertical LinearLayout as
 * SdCrmNavRefreshRecyclerFragment, with the bar on top and the subclass layout below, but it has
 * no watermark or refresh list.
 */
package com.cynebex.crm.common.frag;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvotia.base.fragment.BaseV4Fragment;
import com.cynebex.crm.common.viewholder.SDChouNavigationHolder;

import lib.base.core.holder.PageView;

public abstract class SdCrmNavigationV4Fragment extends BaseV4Fragment {

    public SDChouNavigationHolder navHolder;


    @Override
    public View inflateLayout(LayoutInflater inflater) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Made by createHolder, where SdCrmNavRefreshRecyclerFragment uses createFragmentHolder.
        navHolder = PageView.createHolder(SDChouNavigationHolder.class, linearLayout, false, fragmentHelper);
        // Added by hand, first, so the bar sits above the content.
        linearLayout.addView(navHolder.getRootView());
        // Inflated without attaching, so the returned view is the layout root, which is then added
        // as the second child.
        linearLayout.addView(getLayoutInflater().inflate(getLayoutId(), linearLayout, false));
        return linearLayout;
    }
}
