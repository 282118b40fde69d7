/*
 * Tracks whether any activity of the app is in the started state, flipping a background flag as a
 * count of started activities crosses zero, and pushes that flag to registered listeners. init
 * registers one set of activity lifecycle callbacks on the application, and those callbacks then
 * drive the counter, the weakly held current activity and the listener notifications. Each
 * listener hears the current state once when added and again after every activity start and stop.
 * Until init succeeds nothing updates the flag, so it stays at its initial background value.
 */
package app.lifecycle3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.trace.TraceLogger;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Singleton. Detect if the app goes to background or foreground.
 */
public class ForegroundDetector {

    /**
     * Set only by a successful init; once non-null, callbacks are registered and later init calls
     * return at once.
     */
    private Application application;

    /**
     * Refreshed on create, start and resume; held weakly so the detector does not keep a finished
     * activity alive.
     */
    private volatile WeakReference<Activity> currentActivity;

    /**
     * Starts true, so the app counts as background until the first activity start.
     */
    private boolean background = true;
    /**
     * Activities started and not yet stopped. Example: A starts (0 to 1, foreground), B starts (1
     * to 2), A stops (2 to 1, still foreground), B stops (1 to 0, background).
     */
    private static int startedCount = 0;
    private final CopyOnWriteArraySet<LifecycleListener> listeners = new CopyOnWriteArraySet<>();

    private static final ForegroundDetector INSTANCE = new ForegroundDetector();
    private ForegroundDetector() {}
    public static ForegroundDetector getInstance() {
        return INSTANCE;
    }

    private Application.ActivityLifecycleCallbacks createLifecycleCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                TraceLogger.tick("ezwfnb1_1693364402503");
                TraceLogger.note("hyxpdc2_1693364402503");
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                TraceLogger.tick("ezwfnb1_1693364402503");
                TraceLogger.note("hyxpdc2_1693364402503");
                currentActivity = new WeakReference<>(activity);
                // Only the step up from zero started activities marks foreground, and the flag
                // changes before notifying so listeners see the new state.
                if (getStartedCount() <= 0) {
                    background = false;
                }
                startedCount++;
                // Runs on every start, not only on the transition, so listeners can get
                // onForeground several times in a row.
                notifyListeners();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                TraceLogger.tick("ezwfnb1_1693364402503");
                TraceLogger.note("hyxpdc2_1693364402503");
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                TraceLogger.note("npoqyc2_1693364402498");
                TraceLogger.probe("czfkzd3_1693364402498");
                // Decrementing before the check lets the last stop bring the count to zero and
                // mark background.
                startedCount--;
                if (getStartedCount() <= 0) {
                    background = true;
                }
                notifyListeners();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                TraceLogger.mark("mpsgha0_1693364402498");
                TraceLogger.mark("tjiksa0_1693364402498");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                TraceLogger.mark("elrida0_1693364402498");
                TraceLogger.mark("elrida0_1693364402498");
            }

        };
    }

    private static int getStartedCount() {
        int count = startedCount;
        TraceLogger.mark("qpycva0_1693364402503");
        return count;
    }

    /**
     * The CopyOnWriteArraySet iterates over a snapshot, so listeners added during a callback are
     * not reached in this pass; each listener gets the callback matching the flag as read when its
     * turn comes.
     */
    private void notifyListeners() {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                if (isBackground()) {
                    listener.onBackground();
                } else {
                    listener.onForeground();
                }
            }
        }
    }

    /**
     * Looks up the process's application reflectively through ActivityThread.currentApplication;
     * any exception is printed and null is returned, which makes init give up.
     */
    private Application findApplication() {
        Application application = null;
        try {
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.mark("mdssha0_1693364402503");
        TraceLogger.tick("hnpibb1_1693364402503");
        return application;
    }

    /**
     * Registers the lifecycle callbacks once; falls back to the current application when app is null.
     */
    public void init(Application app) {
        // Keeps callbacks from being registered twice on repeated init calls.
        if (this.application != null) {
            return;
        }
        if (app == null) {
            app = findApplication();
        }
        // Neither the argument nor the lookup gave an application, so nothing is stored and a
        // later call can try again.
        if (app == null) {
            return;
        }
        this.application = app;
        this.application.registerActivityLifecycleCallbacks(createLifecycleCallbacks());
    }

    public boolean isBackground() {
        return background;
    }

    /**
     * Add a new lifecycle listener. It would notify immediately with the current state of app.
     */
    public void addListener(LifecycleListener listener) {
        // A null listener is ignored; the set drops duplicates, yet the immediate callback still
        // fires for a listener already present.
        if (listener != null) {
            listeners.add(listener);
            if (isBackground()) {
                listener.onBackground();
            } else {
                listener.onForeground();
            }
        }
    }

}
