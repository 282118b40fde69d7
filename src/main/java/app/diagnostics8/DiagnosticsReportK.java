/*
 * Prints three "Failed" lines, a sum run, a banner and two clock-direction checks, and creates two
 * Date objects that are discarded. The constructor sets the order. TraceLogger calls bracket the
 * Date in currentDateLogged, run before the try in reportFailureLogged, and run after the message
 * in checkClockDirectionLogged. Methods share nothing but the system clock.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

import java.util.Date;

public class DiagnosticsReportK {
    /**
     * The first step is reportFailureLogged, so its two tag calls come before any other output.
     */
    public DiagnosticsReportK() {
        reportFailureLogged();

        reportFailureThird();

        currentDate();

        printSumFirst();

        checkClockDirectionLogged();

        reportFailure();

        printBannerFirst();

        currentDateLogged();

        reportFailureSecond();

        checkClockDirection();
    }

    /**
     * The same tag is noted before and after the Date, so the returned time lies between the two
     * notes.
     */
    public Date currentDateLogged() {
        TraceLogger.note("ouiaxd3_1693364399416");
        Date result = new Date();
        TraceLogger.note("ouiaxd3_1693364399416");
        return result;
    }

    /**
     * Catches an Exception from the print and prints its stack trace, so the constructor goes on.
     */
    public void reportFailure() {

        try {
            System.out.println("hsogcf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds 0 through 8 in turn, printing each total from 0 up to 36.
     */
    public void printSumFirst() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    /**
     * The trace and mark come before the try and run even if the print throws.
     */
    public void reportFailureLogged() {
        TraceLogger.trace("wvkaqa0_1693364399416");
        TraceLogger.mark("niwjrb1_1693364399416");
        try {
            System.out.println("jgasua0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * Holds the first read as start and tests fresh reads against it. The backward message prints
     * only if the clock goes back.
     */
    public void checkClockDirection() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("oattsj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("oattsj9 Time stood still!");
        } else {
            System.out.println("oattsj9 Ok, time still moving forward");
        }
    }

    /**
     * Prints its own failure line inside the same try/catch pattern.
     */
    public void reportFailureSecond() {

        try {
            System.out.println("qpypji8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The trace runs after one of the three messages has printed, so it follows the check's
     * output.
     */
    public void checkClockDirectionLogged() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("qssane4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("qssane4 Time stood still!");
        } else {
            System.out.println("qssane4 Ok, time still moving forward");
        }
        TraceLogger.trace("hfozka0_1693364399416");
    }

    /**
     * Runs second in the constructor, right after reportFailureLogged.
     */
    public void reportFailureThird() {

        try {
            System.out.println("tceoob1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBannerFirst() {
        System.out.println("tzjimg6 tzjimg6");
    }
}
