/*
 * Prints three "Failed" lines, a sum run, a banner and two clock-direction checks, and creates
 * three Date objects that the constructor ignores. The constructor sets the order. TraceLogger
 * calls come before the banner, after the Date in currentDateLogged, and on both sides of the Date
 * in currentDateBracketed. No fields are kept.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

import java.util.Date;

public class DiagnosticsReportJ {
    /**
     * The Date results are not stored; only printed lines and tag calls are visible.
     */
    public DiagnosticsReportJ() {
        currentDate();

        reportFailure();

        printSumFirst();

        reportFailureSecond();

        currentDateLogged();

        reportFailureThird();

        currentDateBracketed();

        printBannerLogged();

        checkClockDirectionSecond();

        checkClockDirection();
    }

    /**
     * Compares start with a new clock read in each branch. With start 900 and reads of 900 and
     * 900, the standstill message prints.
     */
    public void checkClockDirection() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("bgvthj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("bgvthj9 Time stood still!");
        } else {
            System.out.println("bgvthj9 Ok, time still moving forward");
        }
    }

    /**
     * The same three-way check; it runs before checkClockDirection in the constructor.
     */
    public void checkClockDirectionSecond() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("bmqwpi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("bmqwpi8 Time stood still!");
        } else {
            System.out.println("bmqwpi8 Ok, time still moving forward");
        }
    }

    /**
     * An Exception from the print is caught and printed as a stack trace.
     */
    public void reportFailure() {

        try {
            System.out.println("ciwjtb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFailureSecond() {

        try {
            System.out.println("clcujd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Differs from the other failure methods only in the printed text.
     */
    public void reportFailureThird() {

        try {
            System.out.println("dgquzf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Date is taken before the trace, so it comes no later than the trace call.
     */
    public Date currentDateLogged() {
        Date result = new Date();
        TraceLogger.trace("usrtla0_1693364399414");
        return result;
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * Records the tag before printing the banner.
     */
    public void printBannerLogged() {
        TraceLogger.record("sfybxc2_1693364399414");
        System.out.println("kncuhh7 kncuhh7");
    }

    /**
     * Notes the same tag before and after creating the Date, so the returned time falls between
     * the two notes.
     */
    public Date currentDateBracketed() {
        TraceLogger.note("vvljbd3_1693364399414");
        Date result = new Date();
        TraceLogger.note("vvljbd3_1693364399414");
        return result;
    }

    /**
     * Prints nine running totals: 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void printSumFirst() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }
}
