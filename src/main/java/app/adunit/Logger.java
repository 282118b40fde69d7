/*
 * Thin wrappers over android.util.Log at info, debug and error level, each with a tag. A Tapjoy
 * error message is logged in its string form, and a null one appears as "null".
 */
package app.adunit;

import android.util.Log;

import com.tapjoy.TapjoyErrorMessage;

/** The ad unit's log. */
public final class Logger {
    private Logger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, TapjoyErrorMessage error) {
        Log.e(tag, String.valueOf(error));
    }
}
