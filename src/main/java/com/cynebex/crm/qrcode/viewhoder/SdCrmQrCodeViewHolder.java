/*
 * A page view for the QR code card, made up of a head name, a user name, the QR image and a note
 * text. loadQrCode drives the host's loading indicator and the note. An empty source shows the
 * no-code note, a failed load shows the failure note, and a successful load hides the note. The
 * setters chain, and getQrCodeContainer hands the wrapping container view to other code.
 */
package com.cynebex.crm.qrcode.viewhoder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import lib.base.core.holder.PageView;
import com.cynebex.crm.R;
import com.cynebex.crm.common.ImageLoader;

/**
 * 二维码ViewHolder
 */
public class SdCrmQrCodeViewHolder extends PageView {

    @BindView(R.id.tv_head_name)
    TextView mTvHeadName;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.ll_qrcode_container)
    LinearLayout mLlQrcodeContainer;
    @BindView(R.id.tv_qrcode_no)
    TextView mTvQrcodeNo;

    public SdCrmQrCodeViewHolder setHeadName(String headName) {
        mTvHeadName.setText(headName);
        return this;
    }

    /**
     * reId is a resource id passed straight to setBackgroundResource on the head name view.
     */
    public SdCrmQrCodeViewHolder setHeadBackground(int reId) {
        mTvHeadName.setBackgroundResource(reId);
        return this;
    }

    public SdCrmQrCodeViewHolder setUserName(String userName) {
        mTvUserName.setText(userName);
        return this;
    }

    public SdCrmQrCodeViewHolder loadQrCode(String src) {
        // TextUtils.isEmpty covers both null and "", so no request starts; the note switches to
        // state 1 and the loading indicator is turned off.
        if (TextUtils.isEmpty(src)) {
            updateQrCodeNo(1);
            mHost.showLoading(false);
            return this;
        }
        // Loading is shown before the request and turned off in both callbacks, so every finished
        // request hides it again.
        mHost.showLoading(true);
        ImageLoader.loadImage(mHost.getContext(), src, mIvQrcode, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // State -1 shows the failure text.
                updateQrCodeNo(-1);
                mHost.showLoading(false);
                // Returning false lets Glide continue its normal failure handling on mIvQrcode.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // State 0 hides the note once the bitmap has arrived.
                updateQrCodeNo(0);
                mHost.showLoading(false);
                // Returning false lets Glide set the bitmap into mIvQrcode itself.
                return false;
            }
        });
        return this;
    }

    /**
     * 更新二维码 图片说明
     *
     * @param state 0：隐藏说明 1：没有二维码 -1：二维码加载失败
     */
    private void updateQrCodeNo(int state) {
        // Only -1 and 1 have cases, so 0 and any other value fall to default and hide the note.
        switch (state) {
            case -1:
                mTvQrcodeNo.setText(R.string.sdcrm_qrcode_no_failure);
                mTvQrcodeNo.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvQrcodeNo.setText(R.string.sdcrm_qrcode_no_need_support);
                mTvQrcodeNo.setVisibility(View.VISIBLE);
                break;
            default:
                mTvQrcodeNo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns the LinearLayout that wraps the code area, typed as View.
     */
    public View getQrCodeContainer() {
        return mLlQrcodeContainer;
    }

    public SdCrmQrCodeViewHolder setQrCodeVisible(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the card's space in the layout while it is hidden.
        getView().setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdcrm_qrcode;
    }

    /**
     * Nothing to set up here; the views are bound by field and filled by the setters.
     */
    @Override
    protected void initView() {

    }
}
