/*
 * Tracks which activity classes are between onActivityStarted and onActivityStopped, keeping their
 * names in started for ActivityTracking.takeSnapshot, which copies the list under the same lock
 * and returns empty while instance is null. Only the started and stopped callbacks change
 * anything.
 */
package app.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Follows the app's activities; instance is the one registered with the application. */
public class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public static ActivityWatcher instance;
    /** The class names of the activities started and not yet stopped, oldest first. */
    public final List<String> started = new ArrayList<>();

    public void register(Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (started) {
            // Class names are stored, so two started instances of one class give two equal
            // entries.
            started.add(activity.getClass().getName());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (started) {
            // remove drops only the first equal name; with two instances of one class, one stop
            // leaves one entry.
            started.remove(activity.getClass().getName());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
