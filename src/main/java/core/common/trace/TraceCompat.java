package core.common.trace;

import app.trace.TraceLogger;

/** Trace receiver of the login screens: each call records its tag with {@link TraceLogger}. */
public final class TraceCompat {

    private TraceCompat() {
    }

    public static void trace(String tag) { TraceLogger.record(tag); }
    public static void traceBegin(String tag) { TraceLogger.record(tag); }
    public static void traceEnd(String tag) { TraceLogger.record(tag); }
    public static void traceLog(String tag) { TraceLogger.record(tag); }
}
