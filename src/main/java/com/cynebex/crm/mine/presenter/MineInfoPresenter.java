package com.cynebex.crm.mine.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.cynebex.crm.mine.holder.UserInfoHolder;
import com.cynebex.crm.model.UserRoleInfo;
import com.cynebex.crm.qrcode.SdCrmQrCodeActivity;

import app.crm.login.UserRoleCache;
import h.j.a.lifecycle.ActivityHost;
import lib.base.core.holder.PageView;

/**
 * The user header of the mine page, filled from the cached role; its code icon opens the QR code.
 */
public class MineInfoPresenter {
    private final UserInfoHolder holder;

    public MineInfoPresenter(final ActivityHost host, LinearLayout root) {
        holder = PageView.createHolder(UserInfoHolder.class, root, true, host);
        // the code icon opens the user's QR code, as the home tab's icon does
        holder.setListener(new UserInfoHolder.ClickListener() {
            @Override
            public void onClick() {
                host.getActivity().startActivity(new Intent(host.getActivity(), SdCrmQrCodeActivity.class));
            }
        });
    }

    public void loadData() {
        UserRoleInfo info = UserRoleCache.getUserRoleInfo();
        if (info == null) {
            return;
        }
        String name = info.getVolunteerName();
        holder.setName(name)
                .setHeadName(TextUtils.isEmpty(name) ? "" : name.substring(0, 1))
                .setPhone(info.getPhone());
    }
}
