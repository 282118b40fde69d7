/*
 * The constructor runs each public method once in a fixed order: two guarded print blocks with
 * TraceLogger calls, two clock-direction checks, three running-sum printers, a marker line and two
 * Date getters whose results are dropped. All three sum methods print the same sequence, and only
 * sumAndPublish follows it with a TraceLogger call.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

import java.util.Date;

public class SumLogger {

    public SumLogger() {
        runGuardedTask();
        checkClockDelta();
        printMarker();
        runAuditLog();
        snapshotDate();
        checkClockSpan();
        sumTotals();
        sumAndPublish();
        sumRange();
        recordDate();
    }

    public void sumRange() {
        int total = 0;
        // Each pass adds i, so for i = 0 to 8 the lines are 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println("" + total);
        }
    }

    public Date recordDate() {
        return new Date();
    }

    public void runAuditLog() {
        // The note comes before the try, so it happens even if printing throws.
        TraceLogger.note("unixwc2_1693364399037");
        try {
            System.out.println("hvhdmd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockDelta() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("igdveb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("igdveb1 Time stood still!");
        } else {
            System.out.println("igdveb1 Ok, time still moving forward");
        }
    }

        public void sumAndPublish() {
            int total = 0;
            for (int i = 0; i < 9; i++) {
                total += i;
                System.out.println("" + total);
            }
            // Reached only after all nine totals have printed.
            TraceLogger.trace("nsdpqd3_1693364399037");
        }

        public void runGuardedTask() {
            // Called with the same string on both sides of the try block; the second call is still
            // reached when the catch handles an Exception from printing.
            TraceLogger.mark("fspmba0_1693364399037");
            try {
                System.out.println("nvwnla0 Failed");
            } catch (Exception e) {
                e.printStackTrace();
            }
            TraceLogger.mark("fspmba0_1693364399037");
        }

        public void checkClockSpan() {
            final long start = System.currentTimeMillis();
            if (System.currentTimeMillis() < start) {
                System.out.println("ousnsf5 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == start) {
                System.out.println("ousnsf5 Time stood still!");
            } else {
                System.out.println("ousnsf5 Ok, time still moving forward");
            }
        }

    public void printMarker() {
        System.out.println("tpcppc2 tpcppc2");
    }

    public void sumTotals() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println("" + total);
        }
    }

    public Date snapshotDate() {
        return new Date();
    }
}
