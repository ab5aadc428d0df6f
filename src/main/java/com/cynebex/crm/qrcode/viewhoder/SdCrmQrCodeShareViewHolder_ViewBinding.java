/*
 * Binds SdCrmQrCodeShareViewHolder's two row views from a source view by id and type, and clears
 * both fields on unbind.
 */
package com.cynebex.crm.qrcode.viewhoder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class SdCrmQrCodeShareViewHolder_ViewBinding implements Unbinder {
    private SdCrmQrCodeShareViewHolder target;

    public SdCrmQrCodeShareViewHolder_ViewBinding(SdCrmQrCodeShareViewHolder target, View source) {
        this.target = target;

        // Throws if either row id is missing or is not a LinearLayout.
        target.mLlWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'mLlWx'", LinearLayout.class);
        target.mLlGallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'mLlGallery'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SdCrmQrCodeShareViewHolder target = this.target;
        // Makes unbind single-use: after the first call target is null and this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlWx = null;
        target.mLlGallery = null;
    }
}
