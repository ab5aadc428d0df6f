/*
 * Builds the "mine" tab screen. The layout comes from getLayoutId, then initViews styles the
 * navigation bar, draws a watermark on the scroll view and hands the bound root LinearLayout to
 * two presenters.
 */
package com.cynebex.crm.mine;

import android.widget.LinearLayout;

import butterknife.BindView;

import lib.common.base.util.AppUtils;
import com.zenvotia.base.watermark.WaterMarkNestedScrollView;
import com.cynebex.crm.R;
import com.cynebex.crm.common.frag.SdCrmNavigationV4Fragment;
import app.crm.login.WatermarkHelper;
import com.cynebex.crm.mine.presenter.MineInfoPresenter;
import com.cynebex.crm.mine.presenter.MineItemPresenter;

public class SdCrmMineFragment extends SdCrmNavigationV4Fragment {

    @BindView(R.id.scrollView)
    WaterMarkNestedScrollView mScrollView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private MineInfoPresenter minePresenter;
    private MineItemPresenter itemPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.sdcrm_frag_mine;
    }

    @Override
    public void initViews() {
        // The watermark and both presenters dereference mScrollView and llRoot, so those fields
        // must already be bound when initViews runs.
        initNavigationBar();
        //设置水印
        WatermarkHelper.applyWatermark(mScrollView.getWaterMarkDrawUtils());
        minePresenter = new MineInfoPresenter(fragmentHelper, llRoot);
        // Only the info presenter is asked to load data here; the item presenter is only
        // constructed and kept in a field.
        minePresenter.loadData();
        itemPresenter = new MineItemPresenter(fragmentHelper, llRoot);
    }

    public static SdCrmMineFragment newInstance() {
        return new SdCrmMineFragment();
    }

    private void initNavigationBar() {
        // Hides the back button and right view, then sets a blue background and white title text
        // taken from resources.
        navHolder.setBackVisible(false)
                .showRightView(false)
                .setBackgroundColor(AppUtils.getColor(R.color.sdcrm_blue))
                .setTitle(R.string.sdcrm_mine)
                .setTitleColor(AppUtils.getColor(R.color.sdcrm_white));
    }
}
