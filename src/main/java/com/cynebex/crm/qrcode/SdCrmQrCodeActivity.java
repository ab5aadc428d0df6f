package com.cynebex.crm.qrcode;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenvotia.base.utils.ResUtils;
import com.zenvotia.base.viewholder.BaseViewHolder;
import com.zenvotia.module.base.annotation.Route;
import com.cynebex.crm.R;
import com.cynebex.crm.common.ActivityHelper;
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
    public void initViews() {

        initNavigationBar();
        // The share presenter gets the holder created by the QR presenter, so it acts on the QR
        // view actually shown. The QR presenter must therefore be built first.
        qrCodePresenter = new QrCodePresenter(mHost, mLlContainer);
        new QrCodeSharePresenter(mHost, mLlContainer).setQrCodeViewHolder(qrCodePresenter.getQrCodeViewHolder());



    }

    private void initNavigationBar() {

        ActivityHelper.initStatusBar(this);
        SDChouNavigationHolder navigationBar = BaseViewHolder.create(SDChouNavigationHolder.class, mLlContainerParent, mHost);
        // Index 0 places the navigation bar above every other child of the container parent.
        mLlContainerParent.addView(navigationBar.getView(), 0);

        // The bar is transparent, with a white back icon and title drawn over the screen's own
        // background.
        navigationBar.setBackgroundRes(android.R.color.transparent)
                .setBackIcon(R.drawable.sdcrm_return_white)
                .setTitle(R.string.sdcrm_qrcode)
                .setTitleColor(ResUtils.getColor(R.color.sdcrm_white))
                .showRightView(false)
                .setOnNavigationClickListener(new SDChouNavigationHolder.OnNavigationClickListener() {
                    @Override
                    public void onBackClick() {
                        // Runs the default back handling first, then closes this screen.
                        super.onBackClick();
                        SdCrmQrCodeActivity.this.finish();
                    }
                });
    }
}
