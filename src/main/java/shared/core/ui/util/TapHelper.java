/*
 * Hides the soft keyboard for whichever view holds focus in the activity that LifecycleManager
 * reports as current.
 */
package shared.core.ui.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import lib.common.base.manager.LifecycleManager;

/**
 * A tap outside the inputs closes the soft keyboard.
 */
public class TapHelper {

    public static void handleTap() {
        Activity activity = LifecycleManager.getInstance().getCurrentActivity();
        // With no current activity or no focused view there is no window token to hide, so nothing
        // happens.
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
