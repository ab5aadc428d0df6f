/*
 * Fills two static strings from the package manager when init is called. Both stay "" until then,
 * or if the lookup fails.
 */
package app.lib.module.common.config;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app's version and distribution channel (manifest meta-data "channel"), read at start.
 */
public class AppConfig {
    public static String appVersion = "";
    public static String channel = "";

    public static void init(Application application) {
        try {
            PackageManager pm = application.getPackageManager();
            // versionName comes from the manifest and can be null when none is declared.
            appVersion = pm.getPackageInfo(application.getPackageName(), 0).versionName;
            ApplicationInfo info = pm.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle or a missing "channel" key leaves channel at its earlier
            // value.
            if (info.metaData != null && info.metaData.getString("channel") != null) {
                channel = info.metaData.getString("channel");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On this exception the error is only printed, and the values read so far are kept.
            e.printStackTrace();
        }
    }
}
