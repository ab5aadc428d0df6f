/*
 * Points SdCrmMineFragment's llRoot and mScrollView fields at views found by id in a source view,
 * and sets them back to null on unbind, so the fragment can use them only between the two calls.
 */
package com.cynebex.crm.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.base.watermark.WaterMarkNestedScrollView;
import com.cynebex.crm.R;

public class SdCrmMineFragment_ViewBinding implements Unbinder {
    private SdCrmMineFragment target;

    public SdCrmMineFragment_ViewBinding(SdCrmMineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", WaterMarkNestedScrollView.class);
    }

    @Override
    public void unbind() {
        SdCrmMineFragment target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoot = null;
        target.mScrollView = null;
    }
}
