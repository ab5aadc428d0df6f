/*
 * Fills SdCrmQrCodeViewHolder's five view fields from a source view by id and type, and clears all
 * five on unbind. A second unbind throws, because target is set to null on the first call.
 */
package com.cynebex.crm.qrcode.viewhoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class SdCrmQrCodeViewHolder_ViewBinding implements Unbinder {
    private SdCrmQrCodeViewHolder target;

    public SdCrmQrCodeViewHolder_ViewBinding(SdCrmQrCodeViewHolder target, View source) {
        this.target = target;

        // A missing id or wrong type throws here at construction. For example, a layout without
        // tv_qrcode_no fails now instead of later in loadQrCode.
        target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'mTvHeadName'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        target.mTvQrcodeNo = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_no, "field 'mTvQrcodeNo'", TextView.class);
        // The lookups are independent and each writes only its own field, so their order does not
        // matter.
        target.mLlQrcodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_qrcode_container, "field 'mLlQrcodeContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SdCrmQrCodeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated call is caught by the check above.
        this.target = null;

        // After this, the holder's setters would throw NullPointerException, because the view
        // fields are null.
        target.mTvHeadName = null;
        target.mTvUserName = null;
        target.mIvQrcode = null;
        target.mTvQrcodeNo = null;
        target.mLlQrcodeContainer = null;
    }
}
