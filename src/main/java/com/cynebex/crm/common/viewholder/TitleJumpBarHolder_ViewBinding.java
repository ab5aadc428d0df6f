/*
 * ButterKnife binder for TitleJumpBarHolder. The constructor requires ll_container and a TextView
 * at tv_content in the source view; unbind nulls both fields and throws if called again.
 */
package com.cynebex.crm.common.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class TitleJumpBarHolder_ViewBinding implements Unbinder {
    public TitleJumpBarHolder target;

    public TitleJumpBarHolder_ViewBinding(TitleJumpBarHolder target, View source) {
        this.target = target;

        target.mLlContainer = Utils.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        // The field mTvTitle takes the view with id tv_content, so renaming either the id or the
        // field must keep this pairing.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TitleJumpBarHolder target = this.target;
        // target is cleared by the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContainer = null;
        target.mTvTitle = null;
    }
}
