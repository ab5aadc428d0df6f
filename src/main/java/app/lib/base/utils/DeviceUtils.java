/*
 * Reads device facts from Android's Build, Settings and display metrics. The id falls back to a
 * UUID stored in private preferences, so it stays stable across calls.
 */
package app.lib.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.UUID;

import lib.common.base.util.AppUtils;

/**
 * Facts about the device for request headers and the pages.
 */
public class DeviceUtils {

    /** Android's id for this app on this device, else an id made once and kept. */
    public static String getDeviceId() {
        Context context = AppUtils.getContext();
        // ANDROID_ID may be null or empty, which sends the code to the stored fallback.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // The first fallback call creates and saves a UUID under "device_id", and later calls
        // return that same saved value.
        SharedPreferences prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() writes in the background; the id is returned immediately without waiting.
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** "width*height*density" in pixels. */
    public static String getScreenInfo() {
        DisplayMetrics metrics = AppUtils.getContext().getResources().getDisplayMetrics();
        // For example, a 1080x2340 screen at density 2.75 gives "1080*2340*2.75", with density
        // printed as a float.
        return metrics.widthPixels + "*" + metrics.heightPixels + "*" + metrics.density;
    }
}
