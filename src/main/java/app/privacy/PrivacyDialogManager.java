/*
 * Keeps one PrivacyDialog in a static field and records agreement as a boolean in private
 * SharedPreferences, so agreement survives restarts.
 */
package app.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PrivacyDialogManager {
    public static PrivacyDialog dialog;

    /**
     * Defaults to false, so a fresh install or cleared data reads as not agreed.
     */
    public static boolean hasAgreed(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("splash_dialog", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("has_agree", false);
    }

    public static void saveAgreement(Activity context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("splash_dialog", Context.MODE_PRIVATE).edit();
        editor.putBoolean("has_agree", true);
        // commit writes synchronously, so hasAgreed returns true straight after.
        editor.commit();
    }

    public static void showPrivacyDialog(Activity activity, PrivacyDialog.Callback callback) {
        // Replaces the held dialog reference, and dismissDialog acts only on the latest one.
        dialog = new PrivacyDialog();
        dialog.setCallback(callback);
        dialog.showDialog(activity);
    }

    public static void dismissDialog() {
        if(dialog != null) {
            dialog.dismissDialog();
            dialog = null;
        }
    }

}
