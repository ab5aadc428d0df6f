/*
 * Registered as the application's activity lifecycle callbacks, it tracks live activities in
 * creation order and takes the current one from create and resume events. ActivityHost instances
 * add and remove themselves in hosts. Module items are grouped by string key and freed together on
 * unregister. Open page names are a plain list fed by the page register and destroy calls.
 */
package lib.common.base.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import h.j.a.lifecycle.ActivityHost;

/**
 * Knows the activity on top and each activity's ActivityHost, the pages that are open, and the
 * items a module keeps until it is unregistered.
 */
public class LifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static final LifecycleManager INSTANCE = new LifecycleManager();

    /**
     * Weakly keyed by activity; entries are also removed when a host's onDestroy calls removeHost.
     */
    private final Map<Activity, ActivityHost> hosts = new WeakHashMap<>();
    private final Map<String, List<ManagedItem>> items = new HashMap<>();
    /**
     * A list, so the same page name may appear more than once; each removal drops only one
     * occurrence.
     */
    private final List<String> openPages = new ArrayList<>();
    private final List<Activity> activities = new ArrayList<>();
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static LifecycleManager getInstance() {
        return INSTANCE;
    }

    /** Something that frees what it holds when its owner goes away. */
    public interface ManagedItem {
        void clear();
    }

    /**
     * Appends under the key and creates the list on first use; an item registered twice is cleared
     * twice.
     */
    public void register(String key, ManagedItem item) {
        List<ManagedItem> list = items.get(key);
        if (list == null) {
            list = new ArrayList<>();
            items.put(key, list);
        }
        list.add(item);
    }

    /** Clears every item registered under the key. */
    public void unregister(String key) {
        // The list is taken out first, so an unknown key or a second unregister does nothing.
        List<ManagedItem> list = items.remove(key);
        if (list != null) {
            for (ManagedItem item : list) {
                item.clear();
            }
        }
    }

    /** A page was opened. */
    public void register(String pageName, String trackParams) {
        openPages.add(pageName);
    }

    public void unregister(Activity activity, String pageName) {
        openPages.remove(pageName);
    }

    /** A fragment page was opened. */
    public void onPageCreated(String pageName, String trackParams) {
        openPages.add(pageName);
    }

    public void onPageDestroyed(Object page, String pageName) {
        openPages.remove(pageName);
    }

    public void putHost(Activity activity, ActivityHost host) {
        hosts.put(activity, host);
    }

    public void removeHost(Activity activity) {
        hosts.remove(activity);
    }

    /** The activity's own host, made if it has none. */
    public ActivityHost attach(Activity activity) {
        ActivityHost host = hosts.get(activity);
        // A new ActivityHost puts itself into hosts in its constructor, so later calls for the
        // same activity return that one.
        return host != null ? host : new ActivityHost(activity);
    }

    public ActivityHost getTopActivityHost() {
        Activity activity = getCurrentActivity();
        // Null when no activity is current, for example after the current one was destroyed.
        return activity == null ? null : attach(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** Finishes every activity of the app. */
    public void finishAll() {
        // Iterates a copy so that destruction callbacks removing activities cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume makes a returning activity current again, since creation alone only tracks the
        // newest one.
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        // Clears the current reference only if it points at this activity; destroying a background
        // one leaves it.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }
}
