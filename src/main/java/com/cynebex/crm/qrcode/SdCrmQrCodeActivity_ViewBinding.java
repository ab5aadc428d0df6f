/*
 * Looks up SdCrmQrCodeActivity's three container views by id in a source view and stores them in
 * its fields. unbind sets them back to null and can succeed only once.
 */
package com.cynebex.crm.qrcode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class SdCrmQrCodeActivity_ViewBinding implements Unbinder {
    private SdCrmQrCodeActivity target;

    public SdCrmQrCodeActivity_ViewBinding(SdCrmQrCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view is not the declared LinearLayout or
        // FrameLayout, so the layout must contain all three.
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
        target.mLlContainerParent = Utils.findRequiredViewAsType(source, R.id.ll_container_parent, "field 'mLlContainerParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SdCrmQrCodeActivity target = this.target;
        // The first unbind nulls target, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContainer = null;
        target.mFlRootView = null;
        target.mLlContainerParent = null;
    }
}
