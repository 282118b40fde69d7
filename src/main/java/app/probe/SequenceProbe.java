/*
 * Runs a fixed set of console probes when built, calling each public method once in the
 * constructor's order. Two methods read the wall clock twice and print the direction it moved, and
 * one of them adds a markTag call afterwards. Three print the running sums of 0 to 8, and one of
 * those logs a tag after its loop. The rest print markers or a failure line, or return a Date the
 * caller discards.
 */
package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

public class SequenceProbe {
    public SequenceProbe() {
        printFailure();
        checkClockOrder();
        printMarkerTraced();
        currentDate();
        checkClockTraced();
        printMarker();
        sumThenTrace();
        currentTimestamp();
        sumValues();
        sumIndices();
    }

    /**
     * The log call runs after the loop, so the tag follows the last total, 36.
     */
    public void sumThenTrace() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
        TraceLogger.logTag("fqbwsa0_1693364399558");
    }

    /**
     * The tag is marked only after a verdict prints, whichever branch is taken.
     */
    public void checkClockTraced() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("bedbre4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("bedbre4 Time stood still!");
        } else {
            System.out.println("bedbre4 Ok, time still moving forward");
        }
        TraceLogger.markTag("rusvqd3_1693364399558");
    }

    public void printMarker() {
        System.out.println("glmrnf5 glmrnf5");
    }

    public Date currentDate() {
        return new Date();
    }

    public Date currentTimestamp() {
        return new Date();
    }

    public void printFailure() {
        try {
            System.out.println("ngrdqa0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockOrder() {
        long start = System.currentTimeMillis();
        // Reaching the middle branch needs a later reading equal to start, which happens when the
        // reads share one millisecond.
        if (System.currentTimeMillis() < start) {
            System.out.println("oxxvgb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("oxxvgb1 Time stood still!");
        } else {
            System.out.println("oxxvgb1 Ok, time still moving forward");
        }
    }

    public void sumValues() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    /**
     * The marker line prints first, then logTag and traceTag run in that order with different
     * tags.
     */
    public void printMarkerTraced() {
        System.out.println("wutrmc2 wutrmc2");
        TraceLogger.logTag("iwncpa0_1693364399558");
        TraceLogger.traceTag("rsmwbc2_1693364399558");
    }

    /**
     * Steps 0 to 8 give printed totals 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void sumIndices() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }
}
