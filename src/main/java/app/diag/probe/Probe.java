package app.diag.probe;

import app.trace.TraceLogger;

/** Trace receiver of the session code: each call records its tag with {@link TraceLogger}. */
public final class Probe {

    private Probe() {
    }

    public static void hit(String tag) { TraceLogger.record(tag); }
    public static void pass(String tag) { TraceLogger.record(tag); }
    public static void reach(String tag) { TraceLogger.record(tag); }
    public static void visit(String tag) { TraceLogger.record(tag); }
}
