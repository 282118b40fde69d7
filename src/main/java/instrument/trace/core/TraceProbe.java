package instrument.trace.core;

import app.trace.TraceLogger;

/** Trace receiver of the behaviour events: each call records its tag with {@link TraceLogger}. */
public final class TraceProbe {

    private TraceProbe() {
    }

    public static void mark(String tag) { TraceLogger.record(tag); }
    public static void markSecondary(String tag) { TraceLogger.record(tag); }
    public static void markTertiary(String tag) { TraceLogger.record(tag); }
}
