package app.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The activities on screen, as last taken by an ActivityTrackerTask. */
public class ActivityTracking {
    public List<String> snapshot = Collections.emptyList();

    /** The class names of the activities started now, oldest first. */
    public static List<String> takeSnapshot() {
        ActivityWatcher watcher = ActivityWatcher.instance;
        if (watcher == null) {
            return Collections.emptyList();
        }
        synchronized (watcher.started) {
            return new ArrayList<>(watcher.started);
        }
    }
}
