/*
 * Runs a fixed series of console probes when built, calling each public method once from the
 * constructor. Three methods print the same nine running totals, two report whether the wall clock
 * moved, and three print markers. One of the marker methods wraps its line in a pair of identical
 * tag calls, and the other adds two tags after its line. No fields are kept, so only the
 * constructor's order links the calls.
 */
package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockSampler {
    /**
     * The first call prints a failure line before any clock or sum output appears.
     */
    public ClockSampler() {
        printFailure();
        checkClockTraced();
        checkClockProgress();
        sumIndices();
        sumRange();
        currentDate();
        printTracedMarker();
        printWrappedMarker();
        sumValues();
        printMarker();
    }

    public void checkClockProgress() {
        long start = System.currentTimeMillis();
        // The same-millisecond case is common on fast machines, since both reads often fall within
        // one clock tick.
        if (System.currentTimeMillis() < start) {
            System.out.println("cfarjc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("cfarjc2 Time stood still!");
        } else {
            System.out.println("cfarjc2 Ok, time still moving forward");
        }
    }

    public void checkClockTraced() {
        // Recording the tag first means it precedes whichever of the three verdict lines is
        // printed.
        TraceLogger.recordTag("btefnb1_1693364399551");
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("dxcqob1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("dxcqob1 Time stood still!");
        } else {
            System.out.println("dxcqob1 Ok, time still moving forward");
        }
    }

    /**
     * For steps 0 to 8 the printed totals are 0, 1, 3, 6, 10, 15, 21, 28 and 36.
     */
    public void sumValues() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    public void printMarker() {
        System.out.println("jzpidj9 jzpidj9");
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * Both tag calls follow the print, with logTag before recordTag.
     */
    public void printTracedMarker() {
        System.out.println("mfbvhg6 mfbvhg6");
        TraceLogger.logTag("sabeoa0_1693364399551");
        TraceLogger.recordTag("dfcuib1_1693364399551");
    }

    /**
     * Calls traceTag with one tag on both sides of the print, bracketing the marker line.
     */
    public void printWrappedMarker() {
        TraceLogger.traceTag("humjhc2_1693364399551");
        System.out.println("mrhjkh7 mrhjkh7");
        TraceLogger.traceTag("humjhc2_1693364399551");
    }

    public void sumIndices() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    public void sumRange() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    public void printFailure() {
        try {
            System.out.println("ywbsja0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
