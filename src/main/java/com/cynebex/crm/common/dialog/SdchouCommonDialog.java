/*
 * Abstract dialog base that only forwards its Context to BaseDialog and adds no behaviour of its
 * own.
 */
package com.cynebex.crm.common.dialog;

import android.content.Context;

import com.zenvotia.base.dialog.BaseDialog;

public abstract class SdchouCommonDialog extends BaseDialog {
    protected SdchouCommonDialog(Context context) {
        super(context);
    }
}
