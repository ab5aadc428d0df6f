/*
 * Binds and releases the text view of DefaultListErrorHolder: the constructor finds the required
 * view in source and stores it on the target, and unbind clears both.
 */
package com.zenvotia.base.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lib.common.base.IdRes;

public class DefaultListErrorHolder_ViewBinding implements Unbinder {
    public DefaultListErrorHolder target;

    public DefaultListErrorHolder_ViewBinding(DefaultListErrorHolder target, View source) {
        this.target = target;

        target.mDisplayTv = Utils.findRequiredViewAsType(source, IdRes.display_tv, "field 'mDisplayTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DefaultListErrorHolder target = this.target;
        // Target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDisplayTv = null;
    }
}
