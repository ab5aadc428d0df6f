package com.cynebex.crm;

import android.content.Context;

/**
 * The app launched again after the privacy consent was given on an earlier launch.
 */
public class ConsentedApplication extends MainApplication {

    @Override
    public void onCreate() {
        getSharedPreferences("splash_dialog", Context.MODE_PRIVATE).edit().putBoolean("has_agree", true).commit();
        super.onCreate();
    }
}
