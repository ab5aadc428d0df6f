/*
 * Refresh-recycler fragment base that puts a watermark on its list. After the parent's initViews
 * has created the recycler view, it casts that view to WaterMarkRecyclerView and passes its draw
 * helper to WatermarkHelper.
 */
package com.cynebex.crm.common.frag;

import com.zenvotia.base.fragment.BaseRefreshRecyclerFragment;
import com.zenvotia.base.watermark.WaterMarkRecyclerView;

import app.crm.login.WatermarkHelper;

public abstract class SdCrmBaseRefreshRecyclerFragment extends BaseRefreshRecyclerFragment {

    @Override
    public void initViews() {
        // Must come first, because getRecyclerView is only read after the parent's view set-up.
        super.initViews();
        // The cast throws a ClassCastException if the layout's recycler view is not a
        // WaterMarkRecyclerView.
        WaterMarkRecyclerView markView = (WaterMarkRecyclerView) getRecyclerView();
        WatermarkHelper.applyWatermark(markView.getWaterMarkDrawUtils());
    }

}
