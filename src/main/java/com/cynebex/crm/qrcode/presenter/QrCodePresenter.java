/*
 * Inflates the QR code card into the container and fills it from the cached role at construction:
 * the user's name, the name's first character as avatar text, and the QR code image.
 * getQrCodeViewHolder exposes the holder, which is the type
 * QrCodeSharePresenter.setQrCodeViewHolder takes to draw the card.
 */
package com.cynebex.crm.qrcode.presenter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.cynebex.crm.model.UserRoleInfo;
import com.cynebex.crm.qrcode.viewhoder.SdCrmQrCodeViewHolder;

import app.crm.login.UserRoleCache;
import h.j.a.lifecycle.ActivityHost;
import lib.base.core.holder.PageView;

/**
 * The QR code card: the user's name and the QR code image of the cached role.
 */
public class QrCodePresenter {
    private final SdCrmQrCodeViewHolder qrCodeViewHolder;

    public QrCodePresenter(ActivityHost host, LinearLayout container) {
        qrCodeViewHolder = PageView.createHolder(SdCrmQrCodeViewHolder.class, container, true, host);
        UserRoleInfo info = UserRoleCache.getUserRoleInfo();
        // Without a cached role the name and QR code are null; the head text is then empty, since
        // TextUtils.isEmpty treats null as empty.
        String name = info != null ? info.getVolunteerName() : null;
        // substring(0, 1) takes the first UTF-16 unit, so a name "Ab" gives head text "A".
        qrCodeViewHolder.setUserName(name)
                .setHeadName(TextUtils.isEmpty(name) ? "" : name.substring(0, 1))
                .loadQrCode(info != null ? info.getQrCode() : null);
    }

    public SdCrmQrCodeViewHolder getQrCodeViewHolder() {
        return qrCodeViewHolder;
    }
}
