/*
 * ButterKnife binder for EmptyViewHolder. Its constructor fills both fields from the source view
 * and fails if either id is missing; unbind nulls the fields and throws if called a second time.
 */
package com.cynebex.crm.common.viewholder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class EmptyViewHolder_ViewBinding implements Unbinder {
    public EmptyViewHolder target;

    public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
        this.target = target;

        // empty_root is cast to ViewGroup, so a view of another type under that id also fails
        // here.
        target.mEmptyGroup = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'mEmptyGroup'", ViewGroup.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        EmptyViewHolder target = this.target;
        // target is nulled on the first call, so a repeated unbind ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyGroup = null;
        target.mEmptyView = null;
    }
}
