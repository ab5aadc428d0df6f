/*
 * When a current activity exists and this app's notifications are disabled, opens the system
 * notification settings screen for the app's package.
 */
package shared.messaging.push.client.permission;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import lib.common.base.manager.LifecycleManager;

/**
 * Push messages need notifications: when they are off, the app's notification settings open.
 */
public class PushPermissionChecker {

    public static void check() {
        Activity activity = LifecycleManager.getInstance().getCurrentActivity();
        // Returns quietly when there is no current activity, because both the check and the
        // settings launch need one.
        if (activity == null || NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }
}
