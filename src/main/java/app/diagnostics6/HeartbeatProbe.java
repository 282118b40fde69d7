/*
 * Prints four tagged 'Failed' lines, four markers, a nine-line running sum and a clock comparison
 * from the constructor, in the order its calls fix, with no fields and no Date use. Three methods
 * pass a tag to TraceLogger around their println. printTracedMarker uses trace on both sides,
 * while printGuardedMarker and reportFailureFlush use note on both sides, each time with the same
 * tag twice.
 */
package app.diagnostics6;

import app.trace.TraceLogger;

public class HeartbeatProbe {

    public HeartbeatProbe() {
        reportFailureOnce();
        printStartMarker();
        printTracedMarker();
        checkClockDirection();
        reportFailureFlush();
        reportFailure();
        printGuardedMarker();
        printRunningSum();
        printEndMarker();
        reportFailureAgain();
    }

    public void printTracedMarker() {
        TraceLogger.trace("qthmvc2_1693364399525");
        System.out.println("bvlzrc2 bvlzrc2");
        TraceLogger.trace("qthmvc2_1693364399525");
    }

    public void printRunningSum() {
        int sum = 0;
        // Nine passes print 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void reportFailure() {
        try {
            System.out.println("donvuf5 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void reportFailureOnce() {
        try {
            System.out.println("gtyhia0 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void reportFailureAgain() {
        try {
            System.out.println("iaktqj9 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void checkClockDirection() {
        long t1 = System.currentTimeMillis();

        // A backward wall-clock step between the two reads is the only way to reach this branch.
        if (System.currentTimeMillis() < t1) {
            System.out.println("lqfowd3 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == t1) {
                System.out.println("lqfowd3 Time stood still!");
            } else {
                System.out.println("lqfowd3 Ok, time still moving forward");
            }
        }
    }

    public void printGuardedMarker() {
        TraceLogger.note("obhgbd3_1693364399525");
        System.out.println("qtxbrg6 qtxbrg6");
        TraceLogger.note("obhgbd3_1693364399525");
    }

    public void reportFailureFlush() {
        TraceLogger.note("rfnfkd3_1693364399525");
        // An Exception from println is caught here and its stack trace printed, so the closing
        // note below still runs.
        try {
            System.out.println("utjjde4 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        TraceLogger.note("rfnfkd3_1693364399525");
    }

    public void printStartMarker() {
        System.out.println("vylqkb1 vylqkb1");
    }

    public void printEndMarker() {
        System.out.println("vzqbbi8 vzqbbi8");
    }
}
