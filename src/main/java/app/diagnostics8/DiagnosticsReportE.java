/*
 * Prints four banners, two sum runs, two "Failed" lines and a clock-direction check, and creates
 * one Date that is discarded. The constructor sets the order. TraceLogger calls either sit at the
 * start of a method or bracket it with the same tag before and after its work. Methods share no
 * state.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

import java.util.Date;

public class DiagnosticsReportE {
    /**
     * Order matters only for output. The four banner methods print in the order Second, Fourth,
     * First, Third, not in name order.
     */
    public DiagnosticsReportE() {
        printBannerSecond();

        currentDateLogged();

        printBannerFourth();

        printSumFirst();

        checkClockDirectionLogged();

        printBannerFirst();

        reportFailureLogged();

        printSumSecond();

        reportFailure();

        printBannerThird();
    }

    public void reportFailure() {

        try {
            System.out.println("ahqmai8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The note and record both run before the clock is read, so their time is not included in the
     * start-to-read comparison.
     */
    public void checkClockDirectionLogged() {
        TraceLogger.note("qdgqkd3_1693364399413");
        TraceLogger.record("ohvrzc2_1693364399413");
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("bziite4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("bziite4 Time stood still!");
        } else {
            System.out.println("bziite4 Ok, time still moving forward");
        }
    }

    /**
     * Traces one tag before and after the try. Because the catch absorbs an Exception, the closing
     * trace still runs after a failed print.
     */
    public void reportFailureLogged() {
        TraceLogger.trace("snlpga0_1693364399413");
        try {
            System.out.println("ipqkug6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.trace("snlpga0_1693364399413");
    }

    /**
     * Prints nine running totals, 0 through 36.
     */
    public void printSumFirst() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    public void printBannerFirst() {
        System.out.println("osgmsf5 osgmsf5");
    }

    /**
     * The same tag is traced on both sides of creating the Date, so the returned time lies between
     * the two calls.
     */
    public Date currentDateLogged() {
        TraceLogger.trace("exynwa0_1693364399413");
        Date result = new Date();
        TraceLogger.trace("exynwa0_1693364399413");
        return result;
    }

    public void printBannerSecond() {
        System.out.println("pqelja0 pqelja0");
    }

    /**
     * Prints the same nine totals as printSumFirst.
     */
    public void printSumSecond() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    public void printBannerThird() {
        System.out.println("umyhoj9 umyhoj9");
    }

    public void printBannerFourth() {
        System.out.println("ytlxsc2 ytlxsc2");
    }
}
