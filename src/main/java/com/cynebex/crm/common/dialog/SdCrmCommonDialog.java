/*
 * Two-button dialog on a shared cancel/confirm layout. Its title, line, divider and left/right
 * text views are filled in by SdCrmCommonDialog_ViewBinding. initViews sends taps on the left and
 * right texts to the abstract onLeftClick and onRightClick, and the width comes from
 * SdCrmBaseDialog.
 */
package com.cynebex.crm.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cynebex.crm.R;

import lib.base.core.listener.SafeClickListener;

public abstract class SdCrmCommonDialog extends SdCrmBaseDialog {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_title_1)
    public TextView mTvTitle1;
    @BindView(R.id.line)
    public View mLine;
    @BindView(R.id.tv_left)
    public TextView mTvLeft;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.divider)
    public View mLRDivider;

    protected SdCrmCommonDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdcrm_common_cancel_confirm_dialog;
    }

    @Override
    public void initViews() {
        // Depends on mTvLeft and mTvRight being bound before initViews runs; if they were not,
        // these calls would throw a NullPointerException.
        mTvLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                onLeftClick();
            }
        });
        mTvRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                onRightClick();
            }
        });
    }

    /**
     * Called from the left text's click listener; subclasses decide what each button does,
     * including whether to dismiss.
     */
    public abstract void onLeftClick();

    public abstract void onRightClick();
}
