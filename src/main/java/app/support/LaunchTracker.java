/*
 * Watches activity resumes and requests the "AppLaunch" placement when the app looks freshly
 * launched. The static initializer installs a new instance as ActivityWatcher.instance, and
 * calling reset() forces that to run. A resume counts as a new launch when a MAIN/LAUNCHER
 * intent's component shows up in a task id not recorded for it before. The very first resume is
 * also eligible, but only if the rate limiter allows it.
 */
package app.support;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.adunit.PlacementCallback;
import app.adunit.PlacementRegistry2;
import app.trace.TraceLogger;

import com.tapjoy.TJPlacement;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class LaunchTracker extends ActivityWatcher implements Observer {
    // Calling this forces the static initializer to run
    public static void reset() {
        TraceLogger.track("jkxpqb1_1693364402607");
    }

    public boolean launched;
    /**
     * Maps a launcher activity's class name to the task id it was last resumed in. This is how a
     * relaunch into a new task is detected.
     */
    public final Map<String, Integer> taskIds = new HashMap<String, Integer>();
    /**
     * Gates only the first-resume fallback request. The request for a new launch bypasses it.
     */
    public final RateLimiter throttle = new RateLimiter(3600000L, 3600000L);
    public final PlacementFactory<Void> placement = new PlacementFactory<Void>() {
        @Override
        public String getPlacementName(Void data) {
            TraceLogger.note("zxdglc2_1693364402606");
            TraceLogger.note("kfrmvc2_1693364402606");
            return "AppLaunch";
        }

        @Override
        public boolean canRequest() {
            TraceLogger.track("aqkqlb1_1693364402606");
            // The request is refused if the base factory refuses, if a display is currently
            // active, or if a pending display exists and its cooldown will not grant a permit.
            if (!super.canRequest()) {
                return false;
            }
            DisplayState current = DisplayState.current;
            if (current != null && current.isActive()) {
                return false;
            }
            DisplayState.Pending pending = DisplayState.pending;
            if (pending != null && !pending.cooldown.tryAcquire()) {
                return false;
            }
            return true;
        }

        @Override
        public TJPlacement createPlacement(Context context, PlacementCallback callback, Void data) {
            TraceLogger.mark("looptd3_1693364402606");
            TraceLogger.track("uplhrb1_1693364402606");
            return PlacementRegistry2.newPlacement(context, "AppLaunch", true, callback);
        }
    };

    static {
        ActivityWatcher.instance = new LaunchTracker();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        boolean check = false;
        if (activity != null) {
            int taskId = activity.getTaskId();
            // A task id of -1 is skipped, so such resumes never count as a new launch.
            if (taskId != -1) {
                Intent activityIntent = activity.getIntent();
                if (activityIntent != null) {
                    Set<String> categories = activityIntent.getCategories();
                    if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(activityIntent.getAction())) {
                        ComponentName componentName = activityIntent.getComponent();
                        if (componentName != null) {
                            String className = componentName.getClassName();
                            // put returns the previous id, which gives a combined
                            // check-and-record. For example, launcher class A first resumed in
                            // task 5 returns null, so check is true. Resuming again in task 5
                            // returns 5, so check is false. Resuming later in task 7 returns 5, so
                            // check is true.
                            Integer prevTaskId = taskIds.put(className, taskId);
                            check = prevTaskId == null || prevTaskId != taskId;
                        }
                    }
                }
            }
        }

        // If this is not a new launch, a request is still made on the first resume ever, provided
        // the throttle permits. After that, launched stays true and only new launches trigger
        // requests.
        if (check) {
            // New launch
            placement.request(null);
        } else if (!launched && throttle.tryAcquire()) {
            // The initial launch
            placement.request(null);
        }
        // This is set on every resume, whether or not a request was made, so the fallback branch
        // can fire at most once per instance.
        launched = true;
        TraceLogger.track("rinabb1_1693364402607");
        TraceLogger.note("orctmc2_1693364402607");
    }

    @Override
    public void update(Observable observable, Object data) {
        SdkEvents.Signal sessionEvents = SdkEvents.sessionEvents;
        TraceLogger.note("ybsupc2_1693364402607");
    }
}
