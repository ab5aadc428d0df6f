/*
 * Opens the system dialer for a tel: URI from the current activity and reports whether it did. For
 * example, "tel:123" returns true, while "123", "TEL:123" or an empty string return false and do
 * nothing.
 */
package webapi.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import lib.common.base.manager.LifecycleManager;

public class PhoneDialer {

    /**
     * 调用系统拨号界面
     */
    public static boolean dialPhone(String phoneNumber) {
        boolean handled = false;
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(phoneNumber));
            Activity activity = LifecycleManager.getInstance().getCurrentActivity();
            activity.startActivity(intent);
            handled = true;
        }
        return handled;
    }
}
