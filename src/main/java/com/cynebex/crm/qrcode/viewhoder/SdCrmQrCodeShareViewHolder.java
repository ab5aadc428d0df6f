/*
 * A page view with two tappable rows, ll_wx and ll_gallery, that forward clicks to a ShareListener
 * set through setListener.
 */
package com.cynebex.crm.qrcode.viewhoder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import lib.base.core.holder.PageView;
import com.cynebex.crm.R;

public class SdCrmQrCodeShareViewHolder extends PageView {

    @BindView(R.id.ll_wx)
    LinearLayout mLlWx;
    @BindView(R.id.ll_gallery)
    LinearLayout mLlGallery;

    private ShareListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.sdcrm_qrcode_share;
    }

    @Override
    protected void initView() {
        // The listener is looked up at click time, and clicks are ignored while it is null.
        mLlWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareClick();
                }
            }
        });
        mLlGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGalleryClick();
                }
            }
        });
    }

    public SdCrmQrCodeShareViewHolder setListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Implementers supply both methods: onShareClick is called for the ll_wx row and
     * onGalleryClick for the ll_gallery row.
     */
    public interface ShareListener {

        void onShareClick();

        void onGalleryClick();
    }
}
