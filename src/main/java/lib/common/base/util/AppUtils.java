/*
 * Holds the application set by init and answers resource and service lookups through it. The
 * lookups dereference that static field, so they fail before init has run.
 */
package lib.common.base.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import lib.common.base.manager.LifecycleManager;

/**
 * The application and its resources, for code that has no Context at hand.
 */
public class AppUtils {
    private static Application application;

    /** Once per application: a second call with the same one does nothing. */
    public static void init(Application app) {
        // A different application replaces the stored one and gets the lifecycle callbacks
        // registered on it too. The same one is ignored, so they are not registered twice.
        if (application != app) {
            application = app;
            app.registerActivityLifecycleCallbacks(LifecycleManager.getInstance());
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Resources getResources() {
        return application.getResources();
    }

    public static String getString(int resId) {
        return application.getString(resId);
    }

    public static int getColor(int resId) {
        // Resolves the colour without a theme.
        return application.getResources().getColor(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return application.getResources().getDimensionPixelSize(resId);
    }

    public static int getScreenWidth() {
        return application.getResources().getDisplayMetrics().widthPixels;
    }

    public static Object getSystemService(String name) {
        return application.getSystemService(name);
    }
}
