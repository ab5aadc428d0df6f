/*
 * Adds the share bar under the QR code card and handles its two buttons. One draws the card into a
 * bitmap and sends it as an image message to a WeChat chat; the other draws it and inserts it into
 * the device's image store. Both read the card through the holder given by setQrCodeViewHolder, so
 * that call must come before either button is tapped. Share shows a toast only on failure, while
 * save shows one on success and on failure.
 */
package com.cynebex.crm.qrcode.presenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import com.cynebex.crm.R;
import com.cynebex.crm.qrcode.viewhoder.SdCrmQrCodeShareViewHolder;
import com.cynebex.crm.qrcode.viewhoder.SdCrmQrCodeViewHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import base.util.ToastUtils;
import h.j.a.lifecycle.ActivityHost;
import lib.base.core.holder.PageView;
import login.manager.WeChatManager;

/**
 * The share buttons under the QR code card: send the card as an image to a WeChat chat, or save it
 * to the gallery.
 */
public class QrCodeSharePresenter {
    /**
     * Not set by the constructor; drawCard reads it on every tap.
     */
    private SdCrmQrCodeViewHolder qrCodeViewHolder;

    public QrCodeSharePresenter(final ActivityHost host, LinearLayout container) {
        PageView.createHolder(SdCrmQrCodeShareViewHolder.class, container, true, host)
                .setListener(new SdCrmQrCodeShareViewHolder.ShareListener() {
                    @Override
                    public void onShareClick() {
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The millisecond suffix gives taps made in different milliseconds
                        // different transaction ids.
                        req.transaction = "qrcode" + System.currentTimeMillis();
                        req.message = new WXMediaMessage(new WXImageObject(drawCard()));
                        // WXSceneSession sends to a single chat.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        // A missing api and a false return from sendReq both show the same
                        // unknown-error toast; a successful send shows nothing.
                        if (WeChatManager.getInstance().api == null || !WeChatManager.getInstance().api.sendReq(req)) {
                            ToastUtils.showToast(R.string.common_wxapi_share_error_code_unknown);
                        }
                    }

                    @Override
                    public void onGalleryClick() {
                        // insertImage returns the new entry's content uri as text, or null when
                        // the insert fails; "qrcode" is the title and no description is given.
                        String uri = MediaStore.Images.Media.insertImage(
                                host.getContext().getContentResolver(), drawCard(), "qrcode", null);
                        ToastUtils.showToast(uri != null ? R.string.sdcrm_qrcode_saved : R.string.sdcrm_qrcode_save_failure);
                    }
                });
    }

    /**
     * Must be called before any button tap, since drawCard dereferences this holder.
     */
    public void setQrCodeViewHolder(SdCrmQrCodeViewHolder qrCodeViewHolder) {
        this.qrCodeViewHolder = qrCodeViewHolder;
    }

    /** The QR code card as it shows on screen. */
    private Bitmap drawCard() {
        View card = qrCodeViewHolder.getQrCodeContainer();
        // The bitmap takes the card's current laid-out size; a card not yet laid out has width or
        // height 0, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the view onto a canvas over the bitmap captures what the card shows, loaded QR
        // image included.
        card.draw(new Canvas(bitmap));
        return bitmap;
    }
}
