/*
 * Binds MineItemHolder's mTvTitle to the tv_content view of a source view and sets it back to null
 * on unbind.
 */
package com.cynebex.crm.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class MineItemHolder_ViewBinding implements Unbinder {
    private MineItemHolder target;

    public MineItemHolder_ViewBinding(MineItemHolder target, View source) {
        this.target = target;

        // Throws if tv_content is absent or is not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MineItemHolder target = this.target;
        // Guards against unbinding twice: the first call clears target, so the second finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
    }
}
