/*
 * Creates Date objects and prints running sums and clock comparisons to standard output during
 * construction. The constructor calls every public method once; five of them return a Date for the
 * current time and print nothing, three print the running sums of 0 through 8, and two compare
 * System.currentTimeMillis readings. TraceLogger calls appear around one Date creation, after
 * another and before one clock check.
 */
package app.diagnostics3;

import java.util.Date;

import app.trace.TraceLogger;

public class DiagnosticsSetF {

    public DiagnosticsSetF() {
        checkClockDirection();
        currentDate();
        printRunningSums();
        createDate();
        today();
        printPartialSums();
        printCumulativeSums();
        timestamp();
        checkClock();
        recordDate();
    }

    public Date currentDate() {
        return new Date();
    }

    public Date createDate() {
        return new Date();
    }

    public void printRunningSums() {
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printPartialSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date timestamp() {
        // The same label is marked before and after, bracketing the Date creation.
        TraceLogger.mark("gkerbc2_1693364399911");
        Date date = new Date();
        TraceLogger.mark("gkerbc2_1693364399911");
        return date;
    }

    public Date recordDate() {
        Date date = new Date();
        TraceLogger.announce("klvjtd3_1693364399911");
        TraceLogger.announce("dimpad3_1693364399911");
        return date;
    }

    public void checkClock() {
        long now = System.currentTimeMillis();
        // Up to three clock readings are made, one per test plus the stored one.
        if (System.currentTimeMillis() < now) {
            System.out.println("xmvivi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("xmvivi8 Time stood still!");
        } else {
            System.out.println("xmvivi8 Ok, time still moving forward");
        }
    }

    public Date today() {
        return new Date();
    }

    public void checkClockDirection() {
        // Traced before the first reading, so the trace is outside the compared interval.
        TraceLogger.trace("gmunva0_1693364399911");
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("ywbxra0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("ywbxra0 Time stood still!");
        } else {
            System.out.println("ywbxra0 Ok, time still moving forward");
        }
    }

    public void printCumulativeSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
}
