/*
 * Page view shown when a list has no items: it uses the shared list display layout and puts the
 * empty-list string into its one text view.
 */
package com.zenvotia.base.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import com.cynebex.crm.R;

import lib.common.base.LayoutRes;
import app.res.StringIds;
import lib.base.core.holder.PageView;

public class DefaultListEmptyHolder extends PageView {

    @BindView(R.id.display_tv)
    public TextView mDisplayTv;

    @Override
    public void initViews() {
        // Needs mDisplayTv already filled by the binding class, or this throws
        // NullPointerException.
        mDisplayTv.setText(StringRes.base_none_item);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.base_default_list_display_view;
    }

}
