/*
 * Watermarked refresh-recycler fragment with a navigation bar. The layout is a vertical
 * LinearLayout with the bar's root view first and the subclass layout below it. The holder is kept
 * in navHolder so subclasses can set the title, icons and listener.
 */
package com.cynebex.crm.common.frag;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cynebex.crm.common.viewholder.SDChouNavigationHolder;

import lib.base.core.holder.PageView;

public abstract class SdCrmNavRefreshRecyclerFragment extends SdCrmBaseRefreshRecyclerFragment {
    public SDChouNavigationHolder navHolder;

    @Override
    public View inflateLayout(LayoutInflater inflater) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The holder's root view is added by hand on the next line, which places the bar first in
        // the vertical order.
        navHolder = PageView.createFragmentHolder(SDChouNavigationHolder.class, linearLayout, fragmentHelper);
        linearLayout.addView(navHolder.getRootView());
        // With attachToRoot false, inflate returns the layout's own root with LinearLayout params,
        // and addView then places it after the bar.
        linearLayout.addView(getLayoutInflater().inflate(getLayoutId(), linearLayout, false));
        return linearLayout;
    }
}
