/*
 * Starts the X5 web core through QbSdk and records in private SharedPreferences whether the X5
 * view core loaded. onViewInitFinished writes the flag with its result. isInitialized reads it
 * back and returns false until the first result arrives.
 */
package webapi.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.smtt.sdk.QbSdk;

import lib.common.base.util.AppUtils;

public class X5Manager {

    public static String cacheName = "web_api_x5_cache";
    public static String initFlagKey = "web_api_x5_is_init";

    public static void initX5() {
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5) {
                //x5內核初始化完成的回调，记录是否加载成功
                setInitialized(isX5);

                timber.log.Timber.tag("webapi").d("===initX5Web===" + isX5);
            }

            @Override
            public void onCoreInitFinished() {
                timber.log.Timber.tag("webapi").d("===onCoreInitFinished===");
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(AppUtils.getContext(), callback);
    }

    public static void setInitialized(boolean value) {
        saveInitialized(value);
    }

    public static boolean isInitialized() {
        return getPrefs().getBoolean(initFlagKey, false);
    }

    public static void saveInitialized(boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isInitialized sees the new value immediately.
        getPrefs().edit().putBoolean(initFlagKey, value).apply();
    }

    public static SharedPreferences getPrefs() {
        return AppUtils.getContext().getSharedPreferences(cacheName, Context.MODE_PRIVATE);
    }

}
