/*
 * Base dialog whose width is 90% of the screen width, cast down to an int; for example, a 1080 px
 * screen gives 972 px.
 */
package com.cynebex.crm.common.dialog;

import android.content.Context;

import com.zenvotia.base.dialog.BaseDialog;

import lib.common.base.util.AppUtils;

public abstract class SdCrmBaseDialog extends BaseDialog {
    protected SdCrmBaseDialog(Context context) {
        super(context);
    }

    @Override
    public int getDialogWidth() {
        return (int) (AppUtils.getScreenWidth() * 0.9f);
    }
}
