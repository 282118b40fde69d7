/*
 * Forwards each of its eight tag methods to TraceLogger.record, so their tags land in the same
 * shared list in call order. The private constructor keeps the class from being instantiated.
 */
package app.support.tracing;

import app.trace.TraceLogger;

/** Trace receiver of the probes: each call records its tag with {@link TraceLogger}. */
public final class Tracer {

    private Tracer() {
    }

    public static void mark(String tag) { TraceLogger.record(tag); }
    public static void note(String tag) { TraceLogger.record(tag); }
    public static void record(String tag) { TraceLogger.record(tag); }
    public static void release(String tag) { TraceLogger.record(tag); }
    public static void sync(String tag) { TraceLogger.record(tag); }
    public static void tick(String tag) { TraceLogger.record(tag); }
    public static void touch(String tag) { TraceLogger.record(tag); }
    public static void trace(String tag) { TraceLogger.record(tag); }
}
