package app.trace;

/** Trace receiver of the lifecycle code: each call records its tag with {@link TraceLogger}. */
public final class Trace {

    private Trace() {
    }

    public static void logCall(String tag) { TraceLogger.record(tag); }
    public static void logEntry(String tag) { TraceLogger.record(tag); }
    public static void logExit(String tag) { TraceLogger.record(tag); }
    public static void logState(String tag) { TraceLogger.record(tag); }
}
