package tracing.markers.core;

import app.trace.TraceLogger;

/** Trace receiver of the bindings: each call records its tag with {@link TraceLogger}. */
public final class CallMarker {

    private CallMarker() {
    }

    public static void mark(String tag) { TraceLogger.record(tag); }
    public static void note(String tag) { TraceLogger.record(tag); }
    public static void ping(String tag) { TraceLogger.record(tag); }
    public static void tick(String tag) { TraceLogger.record(tag); }
}
