/*
 * Asks for the camera permission on the Flutter channel "sd-camera-permission". Each call
 * registers a local broadcast receiver keyed by a fresh UUID, then opens TransparentActivity with
 * the permission and that UUID. When a broadcast with the matching UUID arrives, the call is
 * answered with the grant flag in resultMap.
 */
package app.flutter.bridge.channels.camera;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenvotia.module.common.permission.TransparentActivity;

import java.util.Map;
import java.util.UUID;

import app.flutter.channels.handler.BaseMethodChannel;
import lib.common.base.util.AppUtils;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Asks for the camera through the permission screen and answers its result ("result": true when
 * granted) once the screen's broadcast for this request arrives.
 */
public class CameraPermissionHandler extends BaseMethodChannel {

    public CameraPermissionHandler(BinaryMessenger messenger) {
        super(messenger, "sd-camera-permission");
    }

    @Override
    public void handleCall(final Map<String, Object> resultMap, final ResultCallback result) {
        final Context context = AppUtils.getContext();
        // The UUID pairs this call with its broadcast, so overlapping requests do not answer each
        // other.
        final String uuid = UUID.randomUUID().toString();
        // The receiver is registered before the activity starts, so a fast result cannot arrive
        // with no listener.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (uuid.equals(intent.getStringExtra("key_uuid"))) {
                    // Unregistering on the first match makes the receiver answer once and not
                    // leak.
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                    // A broadcast without key_result counts as denied (false).
                    resultMap.put("result", intent.getBooleanExtra("key_result", false));
                    result.success(resultMap);
                }
            }
        }, new IntentFilter("com.zenvotia.permission"));
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an activity.
        context.startActivity(new Intent(context, TransparentActivity.class)
                .putExtra("key_permission", new String[]{Manifest.permission.CAMERA})
                .putExtra("key_uuid", uuid)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
