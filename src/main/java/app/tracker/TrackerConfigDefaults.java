/*
 * Each method ignores its TrackerConfig argument and returns a constant: false, a fixed string, or
 * 40.
 */
package app.tracker;

import com.quavatro.ingkee.tracker.TrackerConfig;

public final class TrackerConfigDefaults {
  public static boolean isEnabledByDefault(TrackerConfig config) {
    return false;
  }

  public static String defaultChannel(TrackerConfig config) {
    return "";
  }

  public static int defaultTimeoutSeconds(TrackerConfig trackerConfig) {
    return 40;
  }
}
