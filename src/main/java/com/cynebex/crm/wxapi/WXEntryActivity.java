/*
 * An activity whose API-registration hook only registers its class name with the shared lifecycle
 * manager.
 */
package com.cynebex.crm.wxapi;

import com.zenvotia.module.common.wxapi.WXBaseEntryActivity;
import lib.common.base.manager.LifecycleManager;

public class WXEntryActivity extends WXBaseEntryActivity {

    @Override
    protected void registerWxApi() {
        // getClass() yields the runtime class, so any subclass registers under its own name.
        LifecycleManager.getInstance().register(getClass().getName(), "");
    }
}
