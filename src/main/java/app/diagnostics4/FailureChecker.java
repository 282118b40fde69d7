/*
 * Runs ten steps from its constructor in a fixed order, with no fields. Failure methods print
 * fixed text in try blocks, some after a recordStep call. Two clock checks compare a saved reading
 * with fresh reads, and two loops print running totals of 0 through 8. Three methods create Dates,
 * one after a recordEnd call, and the constructor discards all of them.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class FailureChecker {
    /**
     * Output and trace order follow this call sequence exactly.
     */
    public FailureChecker() {
        printFailure();
        createDate();

        createDateWithEndTrace();
        reportClockB();

        sumRange();

reportClock();
printFailureWithStepTraceB();
createDateB();
sumRangeB();
printFailureWithStepTrace();
    }

    public void printFailureWithStepTrace() {
        // recordStep runs before the try block, so a failed print still follows the step call.
        TraceLogger.recordStep("aadfzb1_1693364399397");
        try {
            System.out.println("gjvisj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportClock() {

        // Each of the two comparisons makes its own clock read, so the chosen line comes from two
        // reads after start rather than one.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("gwvsqf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("gwvsqf5 Time stood still!");
        } else {
            System.out.println("gwvsqf5 Ok, time still moving forward");
        }
    }

    public void reportClockB() {

        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("lazekd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("lazekd3 Time stood still!");
        } else {
            System.out.println("lazekd3 Ok, time still moving forward");
        }
    }

    public Date createDate() {
        return new Date();
    }

    public void printFailureWithStepTraceB() {
        TraceLogger.recordStep("kgoknb1_1693364399397");
        try {
            System.out.println("mudcwg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sumRange() {
        int accum = 0;

        // Adds 0 through 8 and prints each total after adding: nine lines, last 36.
        for (int count = 0; count < 9; count++) {
            accum += count;
            System.out.println("" + accum);
        }
    }

    public void sumRangeB() {
        int total = 0;

        for (int seq = 0; seq < 9; seq++) {
            total += seq;
            System.out.println("" + total);
        }
    }

    public Date createDateB() {
        return new Date();
    }

    public void printFailure() {
        try {
            System.out.println("whyyaa0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date createDateWithEndTrace() {
        // recordEnd runs before the Date is built, so the returned time is taken after the trace
        // call.
        TraceLogger.recordEnd("txgokd3_1693364399397");
        return new Date();
    }
}
