/*
 * Writes a fixed set of console diagnostics on construction: four clock checks, three "Failed"
 * lines, two nine-step running sums and one Date creation, with fixed tags passed to TraceLogger
 * around some steps. There are no fields, so each method depends only on the system clock and the
 * console and can be called in any order.
 */
package app.probe;

import java.util.Date;

import app.trace.TraceLogger;

public class TimingReporterA {

    /**
     * Runs each of the ten methods once; logClockD goes first, so its tags are the first ones
     * sent.
     */
    public TimingReporterA() {
        logClockD();
        reportFailure();
        logClockA();
        reportFailureThird();
        reportFailureSecond();
        logClockC();
        currentDateWithChecks();
        printSumAndRecord();
        logClockB();
        printSumOnly();
    }

    public void logClockA() {
        // Reads the clock once, then compares fresh readings against it: less prints time
        // travelling, equal prints stood still, greater prints moving forward.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("hpbkgc2 Time travelling, woo hoo!");
        } else {
            // A third clock read; if the millisecond ticks between the two tests, the
            // moving-forward message is printed.
            if (System.currentTimeMillis() == time) {
                System.out.println("hpbkgc2 Time stood still!");
            } else {
                System.out.println("hpbkgc2 Ok, time still moving forward");
            }
        }
    }

    public void reportFailure() {
        try {
            System.out.println("ipjlsb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void logClockB() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("mzgdti8 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("mzgdti8 Time stood still!");
            } else {
                System.out.println("mzgdti8 Ok, time still moving forward");
            }
        }

    }

    public void reportFailureSecond() {
        // The same tag is traced before and after the message, so it appears twice per call.
        TraceLogger.trace("vpxskd3_1693364399565");
        try {
            System.out.println("nqxooe4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.trace("vpxskd3_1693364399565");
    }

    public void logClockC() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("ouirkf5 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("ouirkf5 Time stood still!");
            } else {
                System.out.println("ouirkf5 Ok, time still moving forward");
            }
        }

    }

    public void logClockD() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("qolvqa0 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("qolvqa0 Time stood still!");
            } else {
                System.out.println("qolvqa0 Ok, time still moving forward");
            }
        }
        // Mark and trace run only after one of the three messages has printed.
        TraceLogger.mark("yajska0_1693364399565"); TraceLogger.trace("gcahsd3_1693364399565");
    }

    public void reportFailureThird() {
        try {
            System.out.println("suiwdd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Date currentDateWithChecks() {
        // The same tag is marked on both sides of the Date construction.
        TraceLogger.mark("bpwqka0_1693364399565");
        Date now = new Date();
        TraceLogger.mark("bpwqka0_1693364399565");
        return now;
    }

    public void printSumOnly() {
        // Prints the running total for i from 0 to 8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
    }

    public void printSumAndRecord() {
        // Prints the same nine running totals as printSumOnly.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
    }

}
