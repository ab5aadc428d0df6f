/*
 * ButterKnife binder for the common dialog. Its constructor fills all six view fields from the
 * given source view, and unbind clears them again, releasing the dialog at the same time. Each
 * lookup requires its id to exist in the source view, so a layout missing any of them fails when
 * the binder is created.
 */
package com.cynebex.crm.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class SdCrmCommonDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind; null afterwards marks the binder as spent.
     */
    public SdCrmCommonDialog target;

    public SdCrmCommonDialog_ViewBinding(SdCrmCommonDialog target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the id is missing or has
        // the wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
        // Plain View fields use findRequiredView, which checks that the view is present but does
        // no type cast.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mLRDivider = Utils.findRequiredView(source, R.id.divider, "field 'mLRDivider'");
    }

    @Override
    public void unbind() {
        SdCrmCommonDialog target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binder no longer holds the dialog
        // even while it resets the fields.
        this.target = null;

        target.mTvTitle = null;
        target.mTvTitle1 = null;
        target.mLine = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mLRDivider = null;
    }
}
