/*
 * Tracking is by weak reference and by identity, so an entry never keeps an activity alive and the
 * same activity is stored once. All list access goes through static synchronized methods, and the
 * lifecycle callbacks feed into add and remove.
 */
package app.popup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the app's open activities: the first register/attach hooks the application's lifecycle
 * callbacks, so every activity created afterwards is tracked until it is destroyed; exitApp
 * finishes them all.
 */
public class ActivityLifecycleHelper {

    /**
     * Entries may hold null once an activity is collected; prepare, remove and exitApp skip or
     * drop such entries.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * The application whose callbacks are registered; at most one is hooked at a time.
     */
    private static Application hooked;

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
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
            remove(activity);
        }
    };

    public static synchronized void register(Activity activity) {
        Application application = activity.getApplication();
        // Hooking only on a new application keeps the callbacks from being registered twice; a
        // null application skips hooking, but the activity is still added.
        if (application != null && hooked != application) {
            if (hooked != null) {
                hooked.unregisterActivityLifecycleCallbacks(callbacks);
            }
            application.registerActivityLifecycleCallbacks(callbacks);
            hooked = application;
        }
        // An activity created before the callbacks were registered is never seen by
        // onActivityCreated, so it is added here; add ignores a repeat.
        add(activity);
    }

    public static void attach(Activity activity) {
        register(activity);
    }

    /**
     * Drops the entries of activities that are finishing or gone.
     */
    public static synchronized void prepare() {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a.isFinishing()) {
                it.remove();
            }
        }
    }

    public static synchronized void exitApp() {
        // Clearing before finishing, and looping over a copy, keep this loop apart from any remove
        // that destroy callbacks make on the live list.
        List<WeakReference<Activity>> copy = new ArrayList<>(activities);
        activities.clear();
        for (WeakReference<Activity> ref : copy) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
    }

    private static synchronized void add(Activity activity) {
        for (WeakReference<Activity> ref : activities) {
            if (ref.get() == activity) {
                return;
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    private static synchronized void remove(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // Also purges entries whose activity was already collected.
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }
}
