package com.zenvotia.module.common.permission;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransparentActivityTest {

    /** The result broadcasts the screen sends. */
    private static List<Intent> listenForResults(Application app) {
        final List<Intent> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter("com.zenvotia.permission"));
        return results;
    }

    @Test
    public void asksForThePermissionExplainsTheRefusalAndBroadcastsIt() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> results = listenForResults(app);
        String[] camera = {Manifest.permission.CAMERA};
        Intent start = new Intent(app, TransparentActivity.class)
                .putExtra("key_permission", camera)
                .putExtra("key_uuid", "req-1");

        TransparentActivity activity = Robolectric.buildActivity(TransparentActivity.class, start).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertArrayEquals(camera, request.requestedPermissions);

        // refused for good: the dialog explains which permission and offers the settings
        activity.onRequestPermissionsResult(1000, camera, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("--相机/拍照"));
        assertTrue(results.isEmpty());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
        assertEquals(1, results.size());
        Intent result = results.get(0);
        assertFalse(result.getBooleanExtra("key_result", true));
        assertEquals("req-1", result.getStringExtra("key_uuid"));
        assertArrayEquals(camera, result.getStringArrayExtra("key_permission"));
        assertTrue(result.getBooleanExtra("key_open_setting", false));
    }

    @Test
    public void aPartlyGrantedOrInterruptedRequestIsADenial() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> results = listenForResults(app);
        String[] both = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        Intent start = new Intent(app, TransparentActivity.class).putExtra("key_permission", both);
        // the system may still ask for the microphone again
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);

        TransparentActivity activity = Robolectric.buildActivity(TransparentActivity.class, start).setup().get();
        activity.onRequestPermissionsResult(1000, both, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        TransparentActivity interrupted = Robolectric.buildActivity(TransparentActivity.class, start).setup().get();
        interrupted.onRequestPermissionsResult(1000, new String[0], new int[0]);
        ShadowLooper.idleMainLooper();

        assertEquals(2, results.size());
        assertFalse(results.get(0).getBooleanExtra("key_result", true));
        assertFalse(results.get(1).getBooleanExtra("key_result", true));
        assertTrue(activity.isFinishing());
        assertTrue(interrupted.isFinishing());
    }
}
