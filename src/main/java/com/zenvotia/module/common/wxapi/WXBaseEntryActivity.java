/*
 * Resolves a WXEntryTemplate through the "common/template_impl" route, attaches it to
 * activityContext, and lets it decide whether it accepts the launching intent. Later intents reach
 * the template through onNewIntent. releaseTemplate drops the reference, so any intent that
 * arrives afterwards closes the activity.
 */
package com.zenvotia.module.common.wxapi;

import android.content.Intent;
import android.view.View;

import com.cynebex.crm.R;
import app.framework.module.common.wxapi.WXEntryTemplate;
import app.module.web.assistant.core.AssistantManager;

import com.zenvotia.module.common.activity.CommonActivity;

/**
 * Hands WeChat callbacks to the WXEntryTemplate of the common module ("common/template_impl"). The
 * activity closes whenever the template does not accept the intent.
 */
public class WXBaseEntryActivity extends CommonActivity {

    public WXEntryTemplate templateImpl;

    @Override
    public void initTemplate() {
        // 通过路由获取微信回调的处理实现
        templateImpl = (WXEntryTemplate) AssistantManager.getInstance().build("common/template_impl").navigation();
        // Attaching comes before handleIntent, so the template already has its host when it
        // processes the intent.
        templateImpl.attach(activityContext);
        if (!templateImpl.handleIntent(this.getIntent())) {
            finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_wxapi_entry_layout;
    }

    @Override
    public void releaseTemplate() {
        super.releaseTemplate();
        if (templateImpl != null) {
            templateImpl = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null template, as after releaseTemplate, also closes the activity.
        if (templateImpl == null || !templateImpl.handleNewIntent(this.getIntent())) {
            finish();
        }
    }

    @Override
    public View getTargetView() {
        // The root layout of the common activity serves as the target view.
        return getRootLayoutView();
    }
}
