/*
 * Runs a fixed sequence of console probes when constructed, calling each public method once. Four
 * methods print the nine running sums of 0 to 8, and two of them bracket the loop with a pair of
 * identical traceTag calls. Three methods report whether the wall clock moved between reads, and
 * one of them logs a tag after its verdict. The rest build Dates the caller ignores or print a
 * failure line. Nothing is kept between calls.
 */
package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

public class DateSampler {
    /**
     * This list alone fixes the order of console lines and tag calls; no method depends on another
     * having run first.
     */
    public DateSampler() {
        checkClockProgress();
        tracedSumRange();
        currentDate();
        checkClockTraceEnd();
        currentTimestamp();
        sumIndices();
        printFailure();
        sumValues();
        tracedSum();
        checkClockOrder();
    }

    public void sumValues() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    /**
     * One traceTag value wraps the loop, so its two calls enclose the nine totals, which end at
     * 36.
     */
    public void tracedSum() {
        TraceLogger.traceTag("storgc2_1693364399573");
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
        TraceLogger.traceTag("storgc2_1693364399573");
    }

    public void checkClockProgress() {
        long start = System.currentTimeMillis();
        // The first test fires only if the system clock is set back between the two reads.
        if (System.currentTimeMillis() < start) {
            System.out.println("mwthga0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("mwthga0 Time stood still!");
        } else {
            System.out.println("mwthga0 Ok, time still moving forward");
        }
    }

    /**
     * The tag is logged after whichever verdict prints, so it always follows the clock check.
     */
    public void checkClockTraceEnd() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("oocaqd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("oocaqd3 Time stood still!");
        } else {
            System.out.println("oocaqd3 Ok, time still moving forward");
        }
        TraceLogger.logTag("qzxqma0_1693364399573");
    }

    public Date currentDate() {
        return new Date();
    }

    public void checkClockOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("pzhvvj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("pzhvvj9 Time stood still!");
        } else {
            System.out.println("pzhvvj9 Ok, time still moving forward");
        }
    }

    public void printFailure() {
        try {
            System.out.println("urwjzg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like tracedSum but with its own tag, and the constructor runs it second rather than
     * ninth.
     */
    public void tracedSumRange() {
        TraceLogger.traceTag("pchhrc2_1693364399573");
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
        TraceLogger.traceTag("pchhrc2_1693364399573");
    }

    public Date currentTimestamp() {
        return new Date();
    }

    /**
     * Prints 0, 1, 3, 6, 10, 15, 21, 28, 36, the totals after adding each step from 0 to 8.
     */
    public void sumIndices() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }
}
