package com.cynebex.crm.common.dialog;

import com.zenvotia.base.dialog.BaseDialog;

/**
 * Adds no members, so subclasses implement whatever BaseDialog leaves abstract.
 */
public abstract class SdchouCommonDialog extends BaseDialog {
}
