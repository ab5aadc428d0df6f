package com.cynebex.crm.common.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

/**
 * ButterKnife binder for LoadingViewHolder. The constructor requires loading_root to be a
 * RelativeLayout in the source view; unbind nulls the field and throws on a second call.
 */
public class LoadingViewHolder_ViewBinding implements Unbinder {
    public LoadingViewHolder target;

    public LoadingViewHolder_ViewBinding(LoadingViewHolder target, View source) {
        this.target = target;

        // If the id is missing or of another type, this throws, so the loading layout must keep
        // loading_root as a RelativeLayout.
        target.mLoadingRoot = Utils.findRequiredViewAsType(source, R.id.loading_root, "field 'mLoadingRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LoadingViewHolder target = this.target;
        // Guards against a double unbind: target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingRoot = null;
    }
}
