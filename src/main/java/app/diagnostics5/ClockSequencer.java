/*
 * Runs its diagnostics from the constructor, which calls each public method once in a fixed order,
 * from startDate through the closing log calls. No fields are shared: startDate and endDate each
 * return a new Date that the constructor discards, so no elapsed time is measured between them.
 * The other methods print fixed lines, print a running sum, compare consecutive clock readings, or
 * pass fixed strings to TraceLogger.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

import java.util.Date;

public class ClockSequencer {

    public ClockSequencer() {
        startDate();
        sumRange();
        runSetup();
        checkClockStability();
        checkClockDirection();
        runTimingCheck();
        runTeardown();
        endDate();
        logError();
        logFailure();
    }

    public Date startDate() {
        return new Date();
    }

    public void checkClockDirection() {
        // The start value is read first, and each following test reads the clock again, so
        // equality holds only if that later read still returns the same millisecond.
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("ekyohe4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("ekyohe4 Time stood still!");
        } else {
            System.out.println("ekyohe4 Ok, time still moving forward");
        }
    }

    public void logFailure() {
        try {
            System.out.println("ftlnej9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date endDate() {
        return new Date();
    }

    public void checkClockStability() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("omijpd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("omijpd3 Time stood still!");
        } else {
            System.out.println("omijpd3 Ok, time still moving forward");
        }
    }

        public void runSetup() {
            try {
                System.out.println("qjfxnc2 Failed");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These two TraceLogger calls run after the try block, so they are reached whether or
            // not printing threw an Exception.
            TraceLogger.record("zrywlb1_1693364399038");
            TraceLogger.trace("qtloud3_1693364399038");
        }

    public void runTeardown() {
        System.out.println("twohsg6 twohsg6");
        TraceLogger.trace("drejcd3_1693364399038");
        TraceLogger.mark("ubrqfa0_1693364399038");
    }

    public void sumRange() {
        int total = 0;
        // Adds i for i = 0 to 8, printing 0, 1, 3, 6, 10, 15, 21, 28, then 36.
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println("" + total);
        }
    }

    public void logError() {
        try {
            System.out.println("yfkpmi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void runTimingCheck() {
        // Both TraceLogger calls happen before the clock is first read, so their cost falls
        // outside the comparison.
        TraceLogger.note("uvunqc2_1693364399038");
        TraceLogger.mark("hhvuka0_1693364399038");
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("zstznf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("zstznf5 Time stood still!");
        } else {
            System.out.println("zstznf5 Ok, time still moving forward");
        }
    }
}
