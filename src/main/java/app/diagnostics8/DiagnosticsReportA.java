/*
 * Prints a fixed series of lines to standard output when constructed: running sums, doubled banner
 * words, a "Failed" line and two clock-direction checks. Tag strings are passed to TraceLogger at
 * a few points along the way. The constructor sets the order of these calls. The class keeps no
 * fields, so each method depends only on its locals and the system clock. The Date from
 * currentDate is discarded by the constructor.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

import java.util.Date;

public class DiagnosticsReportA {
    /**
     * Runs each step once, in this exact order. Reordering the calls changes the order of the
     * printed lines and of the TraceLogger calls.
     */
    public DiagnosticsReportA() {
        currentDate();

        checkClockDirectionLogged();

        checkClockDirection();

        printBannerFirst();

        printBannerThird();

        printSumFirst();

        printBannerSecond();

        reportFailure();

        printSumThird();

        printSumSecond();
    }

    /**
     * Adds each index from 0 through 8 to total and prints total after every addition. That gives
     * nine lines: 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void printSumFirst() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    public void printSumSecond() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
        // Both tags are passed only after all nine sums have printed.
        TraceLogger.note("dtdpbd3_1693364399414");
        TraceLogger.note("hzovhd3_1693364399414");
    }

    public void printSumThird() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    public void printBannerFirst() {
        System.out.println("nexhod3 nexhod3");
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * Reads the clock into start and then again inside each comparison. For example, with start
     * 1000, a first read of 1000 is not less and a second read of 1001 is not equal, so the
     * forward message prints. The backward message prints only if the clock is set back between
     * reads.
     */
    public void checkClockDirection() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("qjgjqc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("qjgjqc2 Time stood still!");
        } else {
            System.out.println("qjgjqc2 Ok, time still moving forward");
        }
    }

    public void printBannerSecond() {
        System.out.println("rugewg6 rugewg6");
    }

    public void printBannerThird() {
        System.out.println("tmzcie4 tmzcie4");
    }

    /**
     * The tag is passed before the try, so it goes out even if the print fails. An Exception
     * thrown inside the try is printed as a stack trace, not passed to the caller.
     */
    public void reportFailure() {
        TraceLogger.trace("hvxsla0_1693364399414");
        try {
            System.out.println("wfmlth7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does the same three-way clock check as checkClockDirection, then passes two tags once a
     * message has printed.
     */
    public void checkClockDirectionLogged() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("xzcrwb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("xzcrwb1 Time stood still!");
        } else {
            System.out.println("xzcrwb1 Ok, time still moving forward");
        }
        TraceLogger.mark("xdedmb1_1693364399414");
        TraceLogger.trace("qbpika0_1693364399414");
    }
}
