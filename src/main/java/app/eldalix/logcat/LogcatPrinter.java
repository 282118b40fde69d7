/*
 * Formats a placeholder message with its arguments and writes it through the Mars xlog Log facade
 * at a chosen level. Each public level method passes a fixed private level code to logAtLevel.
 * logAtLevel formats the message once and hands the finished string to printByLevel, which maps
 * the code to the matching Log call. These codes belong to this class only and are not the Mars
 * LEVEL_ constants.
 */
package app.eldalix.logcat;

import com.tencent.mars.xlog.Log;

import app.util.PlaceholderFormatter;
import app.trace.TraceLogger;

public class LogcatPrinter {
    private static final int LOG_LEVEL_VERBOSE = -1;
    private static final int LOG_LEVEL_DEBUG = 0;
    private static final int LOG_LEVEL_INFO = 1;
    private static final int LOG_LEVEL_WARN = 2;
    private static final int LOG_LEVEL_ERROR = 3;

    public static void logDebug(String tag, String message, Object... args) {
        logAtLevel(tag, LOG_LEVEL_DEBUG, message, args);
    }

    public static void logInfo(String tag, String message, Object... args) {
        logAtLevel(tag, LOG_LEVEL_INFO, message, args);
    }

    public static void logWarn(String tag, String message, Object... args) {
        TraceLogger.mark("cimekb1_1693364401249");
        TraceLogger.touch("gjsqad3_1693364401249");
        logAtLevel(tag, LOG_LEVEL_WARN, message, args);
    }

    public static void logError(String tag, String message, Object... args) {
        TraceLogger.mark("xhlftb1_1693364401249");
        logAtLevel(tag, LOG_LEVEL_ERROR, message, args);
        TraceLogger.mark("xhlftb1_1693364401249");
    }

    public static void logAtLevel(String tag, int type, String message, Object... args) {
        // 参数占位符格式化
        final String finalMessage = PlaceholderFormatter.format(message, args);

        printByLevel(tag, type, finalMessage);
        TraceLogger.record("gabwfa0_1693364401249");
    }

    /**
     * A code outside -1 to 3 matches no case, so nothing is written and no error is raised.
     */
    public static void printByLevel(String tag, int type, String finalMessage) {
        switch (type) {
            case LOG_LEVEL_VERBOSE:
                Log.v(tag, finalMessage);
                break;
            case LOG_LEVEL_DEBUG:
                Log.d(tag, finalMessage);
                break;
            case LOG_LEVEL_INFO:
                Log.i(tag, finalMessage);
                break;
            case LOG_LEVEL_WARN:
                Log.w(tag, finalMessage);
                break;
            case LOG_LEVEL_ERROR:
                Log.e(tag, finalMessage);
                break;
        }
    }
}
