package h.j.a.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import lib.common.base.manager.LifecycleManager;

/**
 * One activity's helper: the activity forwards its lifecycle here, and the presenters, holders and
 * dialogs of the page reach the activity through it. onWindowFocusChanged(true/false) shows or
 * hides the page's loading overlay.
 */
public class ActivityHost {
    private final Activity activity;
    private final List<LifecycleManager.ManagedItem> items = new ArrayList<>();

    public ActivityHost(Activity activity) {
        this.activity = activity;
        LifecycleManager.getInstance().putHost(activity, this);
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    /** Shows or hides the page's loading overlay. */
    public void showLoading(boolean show) {
        onWindowFocusChanged(show);
    }

    /** Released when the activity is destroyed. */
    public void addItem(LifecycleManager.ManagedItem item) {
        items.add(item);
    }

    public void onWindowFocusChanged(boolean loading) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy(Activity activity) {
        for (LifecycleManager.ManagedItem item : new ArrayList<>(items)) {
            item.clear();
        }
        items.clear();
        LifecycleManager.getInstance().removeHost(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
