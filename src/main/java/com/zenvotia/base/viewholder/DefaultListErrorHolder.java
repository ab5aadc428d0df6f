/*
 * Page view shown when a list fails to update: it uses the same display layout as the empty holder
 * and puts the update-error string into its text view.
 */
package com.zenvotia.base.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import com.cynebex.crm.R;

import lib.common.base.LayoutRes;
import app.res.StringIds;
import lib.base.core.holder.PageView;

public class DefaultListErrorHolder extends PageView {

    @BindView(R.id.display_tv)
    public TextView mDisplayTv;

    @Override
    public void initViews() {
        // Needs mDisplayTv already filled by the binding class, or this throws
        // NullPointerException.
        mDisplayTv.setText(StringRes.base_list_update_error);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.base_default_list_display_view;
    }

}
