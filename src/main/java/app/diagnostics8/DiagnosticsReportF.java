/*
 * Prints sums, a banner, a "Failed" line and three clock-direction checks, and creates three Date
 * objects that are thrown away. The constructor fixes the order. TraceLogger calls come after the
 * banner, after the Date in currentDateLogged, and before the clock reads in
 * checkClockDirectionLogged. Each method uses only its own locals and the clock.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

import java.util.Date;

public class DiagnosticsReportF {
    /**
     * Three clock checks run here, so three separate direction messages appear, each with its own
     * prefix.
     */
    public DiagnosticsReportF() {
        currentDateSecond();

        printSumSecond();

        currentDate();

        printBannerFirst();

        reportFailure();

        checkClockDirectionLogged();

        printSumFirst();

        checkClockDirection();

        checkClockDirectionSecond();

        currentDateLogged();
    }

    /**
     * Stores start, then compares it with a new read in each condition. With start 2000 and reads
     * of 2000 and 2001, neither condition holds and the forward message prints.
     */
    public void checkClockDirection() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("beuvjh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("beuvjh7 Time stood still!");
        } else {
            System.out.println("beuvjh7 Ok, time still moving forward");
        }
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * An Exception thrown by the print is caught and written as a stack trace, so the constructor
     * carries on.
     */
    public void reportFailure() {

        try {
            System.out.println("gyhdhe4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The banner prints first; the note and record follow it.
     */
    public void printBannerFirst() {
        System.out.println("hbuxnd3 hbuxnd3");
        TraceLogger.note("ueqfmd3_1693364399412");
        TraceLogger.record("oiaexc2_1693364399412");
    }

    /**
     * The Date is captured before the mark and note, so it is no later than either call.
     */
    public Date currentDateLogged() {
        Date result = new Date();
        TraceLogger.mark("tazvzb1_1693364399412");
        TraceLogger.note("gzjngd3_1693364399412");
        return result;
    }

    /**
     * Records its tag before taking start, so that call is outside the timed comparison.
     */
    public void checkClockDirectionLogged() {
        TraceLogger.record("wvwyqc2_1693364399412");
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("nzutaf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("nzutaf5 Time stood still!");
        } else {
            System.out.println("nzutaf5 Ok, time still moving forward");
        }
    }

    /**
     * Prints running totals of 0 through 8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void printSumFirst() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    public Date currentDateSecond() {
        return new Date();
    }

    /**
     * Repeats the three-way comparison with its own prefix. The branch taken depends only on the
     * fresh reads against start.
     */
    public void checkClockDirectionSecond() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("wgbebi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("wgbebi8 Time stood still!");
        } else {
            System.out.println("wgbebi8 Ok, time still moving forward");
        }
    }

    /**
     * The same nine totals as printSumFirst, printed before it in the constructor.
     */
    public void printSumSecond() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }
}
