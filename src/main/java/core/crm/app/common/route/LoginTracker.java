package core.crm.app.common.route;

import android.app.Activity;

import timber.log.Timber;

/**
 * Records that a login step was taken on a page.
 */
public class LoginTracker {

    public static void track(Activity activity) {
        Timber.tag("login").d("code requested on %s", activity.getClass().getSimpleName());
    }
}
