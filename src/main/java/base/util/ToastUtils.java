/*
 * Builds and shows Android toasts from text or a string resource; every public method picks a
 * duration and whether to centre, and all of them end in the private show, which makes the toast
 * with the context from AppUtils.
 */
package base.util;

import android.view.Gravity;
import android.widget.Toast;

import lib.common.base.util.AppUtils;

/**
 * Short or long toasts, at the default place or centred.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, false);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG, false);
    }

    public static void showShortCenter(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, true);
    }

    public static void showLongCenter(CharSequence text) {
        show(text, Toast.LENGTH_LONG, true);
    }

    public static void showToast(int resId) {
        // Resolves the resource to text first, so it always shows short at the default place.
        show(AppUtils.getString(resId));
    }

    private static void show(CharSequence text, int duration, boolean center) {
        Toast toast = Toast.makeText(AppUtils.getContext(), text, duration);
        if (center) {
            // Offsets of 0, 0 put the toast exactly at the centre; without this call the system's
            // default gravity applies.
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
