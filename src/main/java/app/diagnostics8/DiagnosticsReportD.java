/*
 * Prints sums, a banner, two "Failed" lines and a clock-direction check, and builds four Date
 * objects that the constructor ignores. The constructor sets the order. TraceLogger calls are
 * placed either before or after the work in their methods, which decides whether a returned Date
 * comes before or after them. The class keeps no fields.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

import java.util.Date;

public class DiagnosticsReportD {
    public DiagnosticsReportD() {
        currentDate();

        currentDateBracketed();

        printSumSecond();

        checkClockDirection();

        printBannerFirst();

        currentDateSecond();

        currentDateLogged();

        reportFailureLogged();

        printSumFirst();

        reportFailure();
    }

    /**
     * Prints the running totals of 0 through 8, from 0 up to 36.
     */
    public void printSumFirst() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    /**
     * Takes start from the clock and compares it with a new read for each branch. For example,
     * start 500 with reads 500 then 500 prints "Time stood still!".
     */
    public void checkClockDirection() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("bpthmd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("bpthmd3 Time stood still!");
        } else {
            System.out.println("bpthmd3 Ok, time still moving forward");
        }
    }

    public void printSumSecond() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    /**
     * Records the tag before the Date is created.
     */
    public Date currentDateLogged() {
        TraceLogger.record("vzvhac2_1693364399411");
        return new Date();
    }

    /**
     * Both traces run after the try/catch, so they happen whether or not the print throws.
     */
    public void reportFailureLogged() {
        try {
            System.out.println("hbtxbh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.trace("gwnbea0_1693364399411");
        TraceLogger.trace("gdpasa0_1693364399411");
    }

    public void reportFailure() {
        try {
            System.out.println("jarafj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBannerFirst() {
        System.out.println("rmdkhe4 rmdkhe4");
    }

    public Date currentDate() {
        return new Date();
    }

    public Date currentDateSecond() {
        return new Date();
    }

    /**
     * The Date is taken first, so its time is earlier than or equal to the record and trace calls
     * that follow.
     */
    public Date currentDateBracketed() {
        Date result = new Date();
        TraceLogger.record("circlc2_1693364399411");
        TraceLogger.trace("bpkvra0_1693364399411");
        return result;
    }
}
