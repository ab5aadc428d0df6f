package com.zenvotia.module.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base of the screens that hand their intent to a template: the content is the layout of
 * getLayoutResId, then registerWxApi and initTemplate run; releaseTemplate runs when the screen
 * goes. A new intent replaces the screen's intent.
 */
public abstract class CommonActivity extends Activity {
    public Activity activityContext;
    private View rootLayoutView;

    public abstract int getLayoutResId();

    public abstract void initTemplate();

    public void releaseTemplate() {
    }

    protected void registerWxApi() {
    }

    public View getRootLayoutView() {
        return rootLayoutView;
    }

    public View getTargetView() {
        return rootLayoutView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        rootLayoutView = LayoutInflater.from(this).inflate(getLayoutResId(), null);
        setContentView(rootLayoutView);
        registerWxApi();
        initTemplate();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        releaseTemplate();
        super.onDestroy();
    }
}
