/*
 * Adds one MineItemHolder row to root for each organisation of the cached role, titled with that
 * organisation's name. This runs only in the constructor, so the rows show the cache at that
 * moment.
 */
package com.cynebex.crm.mine.presenter;

import android.widget.LinearLayout;

import com.cynebex.crm.mine.holder.MineItemHolder;
import com.cynebex.crm.model.UserRoleInfo;

import app.crm.login.UserRoleCache;
import h.j.a.lifecycle.ActivityHost;
import lib.base.core.holder.PageView;

/**
 * The rows of the mine page: one per organisation of the cached role.
 */
public class MineItemPresenter {

    public MineItemPresenter(ActivityHost host, LinearLayout root) {
        UserRoleInfo info = UserRoleCache.getUserRoleInfo();
        // No role or no organisation list means no rows, and an empty list adds none either.
        if (info == null || info.getBdCrmOrganizationList() == null) {
            return;
        }
        for (UserRoleInfo.BdCrmOrganizationListBean org : info.getBdCrmOrganizationList()) {
            PageView.createHolder(MineItemHolder.class, root, true, host).setTitle(org.orgName);
        }
    }
}
