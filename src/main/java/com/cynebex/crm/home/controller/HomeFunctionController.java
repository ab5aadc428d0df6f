/*
 * Builds the home screen's function grid from the cached user role. The constructor reads the role
 * once, picks that role's function table through getFunctions, and inflates a
 * SdCrmFunctionViewHolder into root. Each tap on a function routes to the universal web page. The
 * grid is fixed at construction, so a later change to the cached role shows only in a newly built
 * controller.
 */
package com.cynebex.crm.home.controller;

import android.widget.LinearLayout;

import com.cynebex.crm.home.viewhoder.SdCrmFunctionViewHolder;
import com.cynebex.crm.model.RoleFunction;
import com.cynebex.crm.model.UserRoleInfo;

import app.crm.login.UserRoleCache;
import app.module.web.assistant.core.AssistantManager;
import h.j.a.lifecycle.ActivityHost;
import lib.base.core.holder.PageView;
import lib.common.base.util.AppUtils;

/**
 * The home function grid: the functions of the cached role, each opening its page in the web
 * screen when tapped.
 */
public class HomeFunctionController {

    public HomeFunctionController(ActivityHost host, LinearLayout root) {
        // With no cached role the code passes -1, which matches no case and so gets ROLE_HOME_100.
        UserRoleInfo info = UserRoleCache.getUserRoleInfo();
        PageView.createHolder(SdCrmFunctionViewHolder.class, root, true, host)
                .setFunctions(getFunctions(info != null ? info.getRoleCode() : -1))
                .setOnFunctionClickListener(new SdCrmFunctionViewHolder.FunctionClickListener() {
                    @Override
                    public void onFunctionClick(RoleFunction function) {
                        // The web route gets the function's url and its title text, which is
                        // resolved from the desc string resource when the function is tapped.
                        AssistantManager.getInstance().build("/universal/page/web")
                                .withString("url", function.getUrl())
                                .withString("title", AppUtils.getString(function.getDesc()))
                                .navigation();
                    }
                });
    }

    /** The role's own table where it has one, else ROLE_HOME_100. */
    public static RoleFunction[] getFunctions(int roleCode) {
        // Example: roleCode 208 returns ROLE_HOME_208, while 100, 202 or the -1 used for no role
        // all fall to the default.
        switch (roleCode) {
            case 1:
                return UserRoleCache.ROLE_HOME_1;
            case 102:
                return UserRoleCache.ROLE_HOME_102;
            case 103:
                return UserRoleCache.ROLE_HOME_103;
            case 201:
                return UserRoleCache.ROLE_HOME_201;
            case 205:
                return UserRoleCache.ROLE_HOME_205;
            case 208:
                return UserRoleCache.ROLE_HOME_208;
            case 301:
                return UserRoleCache.ROLE_HOME_301;
            default:
                return UserRoleCache.ROLE_HOME_100;
        }
    }
}
