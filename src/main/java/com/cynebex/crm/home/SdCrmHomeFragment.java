/*
 * Home screen fragment that builds its page when its views are set up. initViews first sets up the
 * navigation bar and then applies the watermark to the scroll view. It then creates a loading
 * holder inside the frame layout. Last, it hands the fragment helper and the root LinearLayout to
 * a function controller and a statistics controller, and the statistics controller also receives
 * the loading holder. The right icon in the navigation bar opens the QR code screen and is shown
 * only for some role codes.
 */
package com.cynebex.crm.home;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import lib.base.core.holder.PageView;
import com.zenvotia.base.watermark.WaterMarkNestedScrollView;
import app.module.web.assistant.core.AssistantManager;
import com.cynebex.crm.R;
import com.cynebex.crm.common.frag.SdCrmNavigationV4Fragment;
import app.crm.login.UserRoleCache;
import app.crm.login.WatermarkHelper;
import com.cynebex.crm.common.viewholder.LoadingViewHolder;
import com.cynebex.crm.common.viewholder.SDChouNavigationHolder;
import com.cynebex.crm.home.controller.HomeFunctionController;
import com.cynebex.crm.home.controller.HomeStatisticsController;
import com.cynebex.crm.qrcode.SdCrmQrCodeActivity;

public class SdCrmHomeFragment extends SdCrmNavigationV4Fragment {

    @BindView(R.id.ll_home_root)
    LinearLayout mLlRoot;
    @BindView(R.id.scrollView)
    WaterMarkNestedScrollView mScrollView;
    @BindView(R.id.fl_root_view)
    FrameLayout flRootView;
    /**
     * Created in initViews and passed to the statistics controller.
     */
    LoadingViewHolder loadingViewHolder;

    public static SdCrmHomeFragment newInstance() {
        return new SdCrmHomeFragment();
    }

    @Override
    public void initViews() {
        initNavigation();
        WatermarkHelper.applyWatermark(mScrollView.getWaterMarkDrawUtils());

        // The loading holder must exist before the statistics controller is built two lines below,
        // since that controller takes it as an argument.
        loadingViewHolder = PageView.createHolder(LoadingViewHolder.class, flRootView, true, fragmentHelper);
        new HomeFunctionController(fragmentHelper, mLlRoot);
        new HomeStatisticsController(fragmentHelper, mLlRoot,loadingViewHolder);
    }

    private void initNavigation() {
        // If no role info is cached, the code falls back to -1, which matches neither 2 nor 3, so
        // the QR icon stays hidden; a role code of 2 shows it.
        int roleCode = UserRoleCache.getUserRoleInfo() != null ? UserRoleCache.getUserRoleInfo().getRoleCode() : -1;
        navHolder.setBackVisible(false).setDividerVisible(false).setTitle(R.string.sdcrm_home).setRightIcon(R.drawable.sdcrm_home_qrcode)
                .setRightIconVisible(roleCode == 3 || roleCode == 2).setNavigationListener(new SDChouNavigationHolder.NavigationListener() {
            @Override
            public void onRightClick() {
                super.onRightClick();
                // Runs after the holder's default right-click handling, then opens the QR code
                // screen as a new activity.
                startActivity(new Intent(getActivity(), SdCrmQrCodeActivity.class));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdcrm_frag_home;
    }

}
