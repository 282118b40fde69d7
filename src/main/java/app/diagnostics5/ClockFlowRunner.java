/*
 * Runs a fixed sequence of console diagnostics as soon as an instance is built: the constructor
 * calls each public method once, in a set order, so the order of lines on standard output follows
 * the constructor's call list. The methods share no fields. Each one compares successive
 * System.currentTimeMillis readings, prints a fixed line, prints a running sum, or passes a fixed
 * string to TraceLogger, and any of them can be called again after construction.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

public class ClockFlowRunner {

    /**
     * Reordering these calls changes only the order of printed lines and TraceLogger calls, since
     * no call reads state that another leaves.
     */
    public ClockFlowRunner() {
        checkClockSkew();
        runClockCheck();
        logTrace();
        logFailure();
        runFinalize();
        sumRange();
        runPrepare();
        printBanner();
        checkClockPulse();
        printMarker();
    }

    public void checkClockPulse() {
        final long start = System.currentTimeMillis();
        // Each test reads the clock afresh, so the equality check uses a later reading than the
        // one just compared; the middle branch is taken only when that later read still lands in
        // the same millisecond as start.
        if (System.currentTimeMillis() < start) {
            System.out.println("abrkxi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("abrkxi8 Time stood still!");
        } else {
            System.out.println("abrkxi8 Ok, time still moving forward");
        }
    }

    public void logFailure() {
        try {
            System.out.println("iouojd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logTrace() {
        try {
            System.out.println("mxvccc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarker() {
        System.out.println("myxqqj9 myxqqj9");
    }

    public void runClockCheck() {
        // The same string is passed before and after the clock comparison, bracketing it.
        TraceLogger.mark("eeefja0_1693364399084");
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("pqqmcb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("pqqmcb1 Time stood still!");
        } else {
            System.out.println("pqqmcb1 Ok, time still moving forward");
        }
        TraceLogger.mark("eeefja0_1693364399084");
    }

        public void sumRange() {
            int total = 0;
            // Prints the running total after each step for i = 0 to 8: 0, 1, 3, 6, 10, 15, 21, 28,
            // 36.
            for (int i = 0; i < 9; i++) {
                total += i;
                System.out.println("" + total);
            }
        }

    public void checkClockSkew() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("uukbka0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("uukbka0 Time stood still!");
        } else {
            System.out.println("uukbka0 Ok, time still moving forward");
        }
    }

    public void runFinalize() {
        try {
            System.out.println("vgjqne4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.mark("acvfza0_1693364399084");
    }

    public void printBanner() {
        System.out.println("vqjrzh7 vqjrzh7");
    }

        public void runPrepare() {
            TraceLogger.note("ldlgtc2_1693364399084");
            TraceLogger.record("kvwxib1_1693364399084");
            try {
                System.out.println("zsmuhg6 Failed");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
}
