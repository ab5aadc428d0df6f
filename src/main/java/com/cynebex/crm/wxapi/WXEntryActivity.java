package com.cynebex.crm.wxapi;

import com.zenvotia.module.common.wxapi.WXBaseEntryActivity;
import com.cynebex.crm.common.ActivityHelper;

/**
 * WeChat SDK finds this class by its name and wxapi package.
 */
public class WXEntryActivity extends WXBaseEntryActivity {

    @Override
    protected void registerWxApi() {
        ActivityHelper.register(this);
    }
}
