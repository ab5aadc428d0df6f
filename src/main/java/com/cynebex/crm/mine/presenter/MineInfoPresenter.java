package com.cynebex.crm.mine.presenter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.cynebex.crm.mine.holder.UserInfoHolder;
import com.cynebex.crm.model.UserRoleInfo;

import app.crm.login.UserRoleCache;
import h.j.a.lifecycle.ActivityHost;
import lib.base.core.holder.PageView;

/**
 * The user header of the mine page, filled from the cached role.
 */
public class MineInfoPresenter {
    private final UserInfoHolder holder;

    public MineInfoPresenter(ActivityHost host, LinearLayout root) {
        holder = PageView.createHolder(UserInfoHolder.class, root, true, host);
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
