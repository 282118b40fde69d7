package app.tracing;

import app.trace.TraceLogger;

/** Trace receiver of the probes: each call records its tag with {@link TraceLogger}. */
public final class TraceMarks {

    private TraceMarks() {
    }

    public static void mark(String tag) { TraceLogger.record(tag); }
    public static void note(String tag) { TraceLogger.record(tag); }
    public static void tag(String tag) { TraceLogger.record(tag); }
    public static void touch(String tag) { TraceLogger.record(tag); }
}
