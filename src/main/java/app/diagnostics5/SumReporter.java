/*
 * The constructor calls each public method once in a fixed order, producing console lines and
 * TraceLogger calls, and discards the returned Dates. Three methods print the same running sum and
 * one checks whether the clock moved forward. The rest print fixed lines or build Dates, some of
 * them with TraceLogger calls.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

import java.util.Date;

public class SumReporter {

    public SumReporter() {
        startDate();
        runWithLogging();
        logWarning();
        checkClockOrder();
        recordAndDate();
        sumSequence();
        printGreeting();
        sumRange();
        captureDate();
        sumTotals();
    }

    public void sumRange() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println("" + total);
        }
    }

    public void checkClockOrder() {
        final long start = System.currentTimeMillis();
        // Equality is tested on a third clock read, not on the one compared just before.
        if (System.currentTimeMillis() < start) {
            System.out.println("bfokud3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("bfokud3 Time stood still!");
        } else {
            System.out.println("bfokud3 Ok, time still moving forward");
        }
    }

    public Date startDate() {
        return new Date();
    }

    public void sumSequence() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println("" + total);
        }
    }

    public Date recordAndDate() {
        TraceLogger.mark("qcunua0_1693364399055");
        return new Date();
    }

    public void runWithLogging() {
        // The same string goes to record before and after the guarded print, so the pair surrounds
        // it.
        TraceLogger.record("bqstmb1_1693364399055");
        try {
            System.out.println("mvdqeb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.record("bqstmb1_1693364399055");
    }

    public void logWarning() {
        try {
            System.out.println("uqhiyc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date captureDate() {
        // The Date is fixed before either TraceLogger call runs.
        final Date date = new Date();
        TraceLogger.record("iilgtb1_1693364399055");
        TraceLogger.note("ustbxc2_1693364399055");
        return date;
    }

        public void sumTotals() {
            int total = 0;
            // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36, as sumRange does.
            for (int i = 0; i < 9; i++) {
                total += i;
                System.out.println("" + total);
            }
        }

    public void printGreeting() {
        System.out.println("wwnflg6 wwnflg6");
    }
}
