/*
 * Prints sums, two banners, a "Failed" line and two clock-direction checks, and creates one
 * discarded Date. TraceLogger calls come before the loop in printSumLogged and before the Date in
 * currentDateLogged. In reportFailureLogged, the same tag is recorded on both sides of the print.
 * The constructor fixes the order of all output, and no state is shared between methods.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

import java.util.Date;

public class DiagnosticsReportC {
    /**
     * The call order here is the order of the printed lines. printSumLogged and printSumThird both
     * run last, so the final eighteen lines are two runs of the same nine totals.
     */
    public DiagnosticsReportC() {
        checkClockDirection();

        reportFailureLogged();

        printSumFirst();

        printBannerFirst();

        currentDateLogged();

        printSumSecond();

        checkClockDirectionSecond();

        printBannerSecond();

        printSumLogged();

        printSumThird();
    }

    /**
     * Nine lines of running totals: 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void printSumFirst() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    public void printBannerFirst() {
        System.out.println("duuygd3 duuygd3");
    }

    /**
     * Records the tag once before the loop; there is no matching call after the sums.
     */
    public void printSumLogged() {
        TraceLogger.record("odggnc2_1693364399411");
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    /**
     * Both tag calls happen before the Date is made, so the returned time follows them.
     */
    public Date currentDateLogged() {
        TraceLogger.mark("bqvzzb1_1693364399411");
        TraceLogger.trace("gmzpta0_1693364399411");
        return new Date();
    }

    /**
     * Records the same tag before and after the try, so the second record happens whether or not
     * the print throws. The catch keeps an Exception from escaping.
     */
    public void reportFailureLogged() {
        TraceLogger.record("ljzjmc2_1693364399411");
        try {
            System.out.println("ktgrub1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.record("ljzjmc2_1693364399411");
    }

    public void printSumSecond() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    public void printSumThird() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    public void printBannerSecond() {
        System.out.println("otudth7 otudth7");
    }

    /**
     * Compares fresh clock reads against start. The first message needs the clock to go back, the
     * second needs a read in the same millisecond, and otherwise the forward message prints.
     */
    public void checkClockDirection() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("oyuqia0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("oyuqia0 Time stood still!");
        } else {
            System.out.println("oyuqia0 Ok, time still moving forward");
        }
    }

    /**
     * The same check as checkClockDirection, with its own message prefix.
     */
    public void checkClockDirectionSecond() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("tfqcbg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("tfqcbg6 Time stood still!");
        } else {
            System.out.println("tfqcbg6 Ok, time still moving forward");
        }
    }
}
