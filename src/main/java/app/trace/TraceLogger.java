/*
 * Gathers trace tags from across the app into one process-wide list. Each public method passes its
 * tag to add, which appends it to a synchronized list, and records hands back a copy. The methods
 * differ only by name, so an entry does not show which method stored it. Because the list is
 * static, tags from every thread interleave in the order their appends take the lock.
 */
package app.trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's trace receiver: every method takes one tag and records it, in call order, with no
 * de-duplication. Nothing here throws, whatever is passed, and nothing is printed.
 */
public final class TraceLogger {

    /**
     * Each add on this wrapper locks the wrapper itself, which is the same object records locks.
     * Tags are only ever appended here; none is removed or cleared.
     */
    private static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<>());

    private TraceLogger() {
    }

    /** The tags recorded so far, oldest first. */
    public static List<String> records() {
        // Copying while holding that lock means the result reflects the list at one moment, never
        // a half-finished add, and later adds leave the returned list unchanged.
        synchronized (RECORDS) {
            return new ArrayList<>(RECORDS);
        }
    }

    /**
     * Every public method below funnels into this one line; a null tag is stored as a null entry,
     * since ArrayList accepts null.
     */
    private static void add(String tag) {
        RECORDS.add(tag);
    }

    /**
     * a, b, c and d behave exactly like record: each appends its tag and returns.
     */
    public static void a(String tag) { add(tag); }
    public static void announce(String tag) { add(tag); }
    public static void b(String tag) { add(tag); }
    public static void begin(String tag) { add(tag); }
    public static void buzz(String tag) { add(tag); }
    public static void c(String tag) { add(tag); }
    public static void check(String tag) { add(tag); }
    public static void checkpoint(String tag) { add(tag); }
    /**
     * count keeps no counter: calling it twice with the tag x leaves two equal x entries, and a
     * reader must count them from records.
     */
    public static void count(String tag) { add(tag); }
    public static void d(String tag) { add(tag); }
    public static void debug(String tag) { add(tag); }
    public static void dwell(String tag) { add(tag); }
    public static void emit(String tag) { add(tag); }
    /**
     * end is not matched to begin, nor exit to enter or traceStop to traceStart; an unmatched end
     * is appended like any other tag.
     */
    public static void end(String tag) { add(tag); }
    public static void enter(String tag) { add(tag); }
    public static void event(String tag) { add(tag); }
    public static void exit(String tag) { add(tag); }
    public static void flag(String tag) { add(tag); }
    public static void hit(String tag) { add(tag); }
    public static void info(String tag) { add(tag); }
    public static void leave(String tag) { add(tag); }
    public static void log(String tag) { add(tag); }
    public static void logCheck(String tag) { add(tag); }
    public static void logCheckpoint(String tag) { add(tag); }
    public static void logDebug(String tag) { add(tag); }
    public static void logEnd(String tag) { add(tag); }
    public static void logEvent(String tag) { add(tag); }
    public static void logInfo(String tag) { add(tag); }
    public static void logMarker(String tag) { add(tag); }
    public static void logPulse(String tag) { add(tag); }
    public static void logReturn(String tag) { add(tag); }
    public static void logSection(String tag) { add(tag); }
    public static void logStart(String tag) { add(tag); }
    public static void logTag(String tag) { add(tag); }
    /**
     * No time value is stored by logTiming, stamp, traceNano or traceTime; entries are bare tags,
     * so their order is the only timing they carry.
     */
    public static void logTiming(String tag) { add(tag); }
    public static void logTrace(String tag) { add(tag); }
    public static void logVerbose(String tag) { add(tag); }
    public static void logWarn(String tag) { add(tag); }
    public static void mark(String tag) { add(tag); }
    /**
     * The digit in mark0 to mark3, and in markLevel0 to markLevel3, sets no level or filter; each
     * appends the tag just as mark does.
     */
    public static void mark0(String tag) { add(tag); }
    public static void mark1(String tag) { add(tag); }
    public static void mark2(String tag) { add(tag); }
    public static void mark3(String tag) { add(tag); }
    public static void markCheck(String tag) { add(tag); }
    public static void markEnd(String tag) { add(tag); }
    public static void markFirst(String tag) { add(tag); }
    public static void markFourth(String tag) { add(tag); }
    public static void markLevel0(String tag) { add(tag); }
    public static void markLevel1(String tag) { add(tag); }
    public static void markLevel2(String tag) { add(tag); }
    public static void markLevel3(String tag) { add(tag); }
    public static void markSecond(String tag) { add(tag); }
    public static void markSecondary(String tag) { add(tag); }
    public static void markStart(String tag) { add(tag); }
    public static void markStep(String tag) { add(tag); }
    public static void markTag(String tag) { add(tag); }
    public static void markTertiary(String tag) { add(tag); }
    public static void markThird(String tag) { add(tag); }
    public static void note(String tag) { add(tag); }
    public static void noteMarker(String tag) { add(tag); }
    public static void noteTag(String tag) { add(tag); }
    public static void onMethodBegin(String tag) { add(tag); }
    public static void ping(String tag) { add(tag); }
    public static void point(String tag) { add(tag); }
    /**
     * printDebugStatsSinceLastCall keeps no state between calls and computes nothing; like
     * printWithBreadcrumbs it only appends the tag.
     */
    public static void printDebugStatsSinceLastCall(String tag) { add(tag); }
    public static void printWithBreadcrumbs(String tag) { add(tag); }
    public static void probe(String tag) { add(tag); }
    /**
     * record is where Tracer, RuntimeTracer and Trace send their tags, so calls through them and
     * direct calls land in the same list.
     */
    public static void record(String tag) { add(tag); }
    public static void recordBranch(String tag) { add(tag); }
    public static void recordCheck(String tag) { add(tag); }
    public static void recordCheckpoint(String tag) { add(tag); }
    public static void recordEnd(String tag) { add(tag); }
    public static void recordEvent(String tag) { add(tag); }
    public static void recordExit(String tag) { add(tag); }
    public static void recordMarker(String tag) { add(tag); }
    public static void recordStart(String tag) { add(tag); }
    public static void recordStep(String tag) { add(tag); }
    public static void recordTag(String tag) { add(tag); }
    public static void report(String tag) { add(tag); }
    /**
     * sample stores every call; no call is skipped or thinned.
     */
    public static void sample(String tag) { add(tag); }
    public static void section(String tag) { add(tag); }
    public static void span(String tag) { add(tag); }
    public static void stamp(String tag) { add(tag); }
    public static void stampTag(String tag) { add(tag); }
    public static void start(String tag) { add(tag); }
    public static void step(String tag) { add(tag); }
    public static void stop(String tag) { add(tag); }
    public static void tag(String tag) { add(tag); }
    public static void tap(String tag) { add(tag); }
    public static void tick(String tag) { add(tag); }
    public static void touch(String tag) { add(tag); }
    public static void trace(String tag) { add(tag); }
    public static void traceBegin(String tag) { add(tag); }
    public static void traceBoundary(String tag) { add(tag); }
    public static void traceCheckpoint(String tag) { add(tag); }
    public static void traceDetail(String tag) { add(tag); }
    public static void traceEnd(String tag) { add(tag); }
    public static void traceEnter(String tag) { add(tag); }
    public static void traceEvent(String tag) { add(tag); }
    public static void traceExit(String tag) { add(tag); }
    /**
     * traceFlush writes nothing out and clears nothing; the tag joins the list and earlier tags
     * stay.
     */
    public static void traceFlush(String tag) { add(tag); }
    public static void traceLeave(String tag) { add(tag); }
    public static void traceMark(String tag) { add(tag); }
    public static void traceMarker(String tag) { add(tag); }
    public static void traceNano(String tag) { add(tag); }
    public static void traceNote(String tag) { add(tag); }
    public static void tracePoint(String tag) { add(tag); }
    public static void traceRecord(String tag) { add(tag); }
    public static void traceReturn(String tag) { add(tag); }
    public static void traceSection(String tag) { add(tag); }
    public static void traceSpan(String tag) { add(tag); }
    public static void traceStart(String tag) { add(tag); }
    public static void traceStep(String tag) { add(tag); }
    public static void traceStop(String tag) { add(tag); }
    public static void traceTag(String tag) { add(tag); }
    public static void traceTime(String tag) { add(tag); }
    public static void track(String tag) { add(tag); }
    public static void verbose(String tag) { add(tag); }
    public static void visit(String tag) { add(tag); }
    /**
     * warn, debug, info and verbose carry no severity: whichever is called, the tag goes to the
     * same list with the same treatment.
     */
    public static void warn(String tag) { add(tag); }
}
