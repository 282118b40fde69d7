package app.lib.dynamics;

import app.trace.TraceLogger;

/** Trace receiver of the probes: each call records its tag with {@link TraceLogger}. */
public final class RuntimeTracer {

    private RuntimeTracer() {
    }

    public static void mark(String tag) { TraceLogger.record(tag); }
    public static void note(String tag) { TraceLogger.record(tag); }
    public static void record(String tag) { TraceLogger.record(tag); }
    public static void trace(String tag) { TraceLogger.record(tag); }
}
