/*
 * Makes ten calls in its constructor: two clock comparisons, four failure lines, one running-sum
 * loop, a banner and two methods that create a Date. TraceLogger calls appear only in
 * printRunningSumFirst, recordTimestamp and reportFailureThird. The class holds no state, and it
 * does not keep the Dates from recordTimestamp and currentTimestamp.
 */
package app.diagnostics7;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeG {

    /**
     * checkClockDrift runs first and checkClockOrder later, so the nine sum lines and three
     * failure lines separate their two messages.
     */
    public TimeProbeG() {
        checkClockDrift();
        printRunningSumFirst();
        reportFailureSecond();
        reportFailure();
        recordTimestamp();
        reportFailureThird();
        checkClockOrder();
        currentTimestamp();
        printBanner();
        reportFailureFourth();
    }

    public void checkClockOrder() {
        long currentTime = System.currentTimeMillis();
        // Each test reads the clock again, so the result rests on three separate readings:
        // less-than first, then equal, and otherwise the forward message.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("beluzg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("beluzg6 Time stood still!");
        } else {
            System.out.println("beluzg6 Ok, time still moving forward");
        }
    }

    public void reportFailure() {
        try {
            System.out.println("cdekgd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFailureSecond() {
        try {
            System.out.println("dyldoc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBanner() {
        System.out.println("hdwpri8 hdwpri8");
    }

    public void printRunningSumFirst() {
        int sum;
        sum = 0;
        // The totals grow as 0, 1, 3, 6, 10, 15, 21, 28, 36 across nine prints, before the two
        // trace calls.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
        TraceLogger.mark("hxaafa0_1693364399143");
        TraceLogger.record("hoxqzc2_1693364399143");
    }

    public Date recordTimestamp() {
        TraceLogger.mark("vegtha0_1693364399143");
        TraceLogger.mark("rkxkka0_1693364399143");
        return new Date();
    }

    public void reportFailureThird() {
        // Both track calls finish before the failure line is printed.
        TraceLogger.track("ewrlmd3_1693364399143");
        TraceLogger.track("yrtvod3_1693364399143");
        try {
            System.out.println("khnplf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFailureFourth() {
        try {
            System.out.println("lghlzj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentTimestamp() {
        return new Date();
    }

    public void checkClockDrift() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("sttcga0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("sttcga0 Time stood still!");
        } else {
            System.out.println("sttcga0 Ok, time still moving forward");
        }
    }

}
