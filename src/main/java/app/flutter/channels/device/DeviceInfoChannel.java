/*
 * Answers the "sd-device-info" channel. Every call reads the app's version name from the current
 * activity's package info. For getAppVersion, it puts that name under "result" in the incoming
 * map, which is then sent back as the reply.
 */
package app.flutter.channels.device;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import lib.common.base.manager.LifecycleManager;
import app.flutter.channels.handler.BaseMethodChannel;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;

public class DeviceInfoChannel extends BaseMethodChannel {

    public String versionName;

    public DeviceInfoChannel(BinaryMessenger messenger) {
        super(messenger, "sd-device-info");
    }

    @Override
    public void handleCall(Map<String, Object> raw, ResultCallback result) {
        // If no activity is current, the null activity throws inside the try. The exception is
        // caught, and `versionName` keeps its previous value, which is null on the first call.
        Activity activity = LifecycleManager.getInstance().getCurrentActivity();
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // `methodName` is the shared field the base class set for this call. Other method names
        // get the raw map echoed back unchanged.
        if (TextUtils.equals(methodName, "getAppVersion")) {
            raw.put("result", versionName);
        }
        result.success(raw);
    }
}
