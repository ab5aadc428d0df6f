// Stand-in for the toast library com.hjq.toast (not served by a registry): keeps the application
// and the style the app sets; the app's own base.util.ToastUtils shows the toasts.
package com.hjq.toast;

import android.app.Application;

import com.hjq.toast.style.ToastBlackStyle;

public final class ToastUtils {
    private static Application application;
    private static ToastBlackStyle style;

    public static void init(Application app) {
        init(app, new ToastBlackStyle(app));
    }

    public static void init(Application app, ToastBlackStyle toastStyle) {
        application = app;
        style = toastStyle;
    }
}
