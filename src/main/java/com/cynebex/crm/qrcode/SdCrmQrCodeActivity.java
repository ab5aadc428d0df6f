/*
 * Shows the QR code screen reached through the /user/qrcode route. initView first builds a
 * navigation bar and inserts it at the top of mLlContainerParent. It then creates QrCodePresenter
 * on mLlContainer, and a QrCodeSharePresenter on the same container that receives the view holder
 * exposed by QrCodePresenter.
 */
package com.cynebex.crm.qrcode;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import lib.common.base.util.AppUtils;
import lib.base.core.holder.PageView;
import com.zenvotia.module.base.annotation.Route;
import com.cynebex.crm.R;
import app.crm.ui.StatusBarHelper;
import com.cynebex.crm.common.activity.SdCrmBaseActivity;
import com.cynebex.crm.common.viewholder.SDChouNavigationHolder;
import com.cynebex.crm.qrcode.presenter.QrCodePresenter;
import com.cynebex.crm.qrcode.presenter.QrCodeSharePresenter;

/**
 * 二维码界面
 */
@Route(path = "/user/qrcode")
public class SdCrmQrCodeActivity extends SdCrmBaseActivity {


    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.fl_root_view)
    FrameLayout mFlRootView;
    @BindView(R.id.ll_container_parent)
    LinearLayout mLlContainerParent;

    private QrCodePresenter qrCodePresenter;


    @Override
    public int getLayoutId() {
        return R.layout.sdcrm_activity_qrcode;
    }

    @Override
    public void initView() {

        initNavigationBar();
        qrCodePresenter = new QrCodePresenter(activityHelper, mLlContainer);
        // The share presenter is not kept in a field. It must be created after qrCodePresenter,
        // because it takes that presenter's view holder.
        new QrCodeSharePresenter(activityHelper, mLlContainer).setQrCodeViewHolder(qrCodePresenter.getQrCodeViewHolder());



    }

    private void initNavigationBar() {

        // The status bar is set up before the navigation bar view is created and added.
        StatusBarHelper.setupStatusBar(this);
        SDChouNavigationHolder navigationBar = PageView.createHolder(SDChouNavigationHolder.class, mLlContainerParent, false, activityHelper);
        // Index 0 places the bar before any children already in mLlContainerParent.
        mLlContainerParent.addView(navigationBar.getView(), 0);

        navigationBar.setLlRootBackground(android.R.color.transparent)
                .setBackIcon(R.drawable.sdcrm_return_white)
                .setTitle(R.string.sdcrm_qrcode)
                .setTitleColor(AppUtils.getColor(R.color.sdcrm_white))
                .showRightView(false)
                .setNavigationListener(new SDChouNavigationHolder.NavigationListener() {
                    @Override
                    public void onBackClick() {
                        // Runs the listener's default back handling first, then closes this
                        // activity.
                        super.onBackClick();
                        SdCrmQrCodeActivity.this.finish();
                    }
                });
    }
}
