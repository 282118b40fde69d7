/*
 * Prints sums, a banner, a "Failed" line and two clock-direction checks, and creates several Date
 * objects whose values the constructor discards. The constructor sets the call order. Two methods
 * pass the same tag to TraceLogger before and after their main work, so the two calls bracket it.
 * The class holds no state; each method uses only locals and the clock.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

import java.util.Date;

public class DiagnosticsReportB {
    /**
     * The four date calls only create Date objects; their results are not kept.
     */
    public DiagnosticsReportB() {
        checkClockDirection();

        checkClockDirectionLogged();

        currentDate();

        currentDateThird();

        currentDateLogged();

        currentDateSecond();

        printBannerFirst();

        reportFailure();

        printSumFirst();

        printSumLogged();
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * The mark comes before the Date is created, so the returned time is no earlier than the mark
     * call.
     */
    public Date currentDateLogged() {
        TraceLogger.mark("hcywkb1_1693364399407");
        return new Date();
    }

    /**
     * Marks the same tag before the first clock read and after the message. Any message between
     * the two marks belongs to this check.
     */
    public void checkClockDirectionLogged() {
        TraceLogger.mark("efeowb1_1693364399407");
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("idarcb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("idarcb1 Time stood still!");
        } else {
            System.out.println("idarcb1 Ok, time still moving forward");
        }
        TraceLogger.mark("efeowb1_1693364399407");
    }

    public void checkClockDirection() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("jstara0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("jstara0 Time stood still!");
        } else {
            System.out.println("jstara0 Ok, time still moving forward");
        }
    }

    public void printBannerFirst() {
        System.out.println("jsxlgg6 jsxlgg6");
    }

    public Date currentDateSecond() {
        return new Date();
    }

    public Date currentDateThird() {
        return new Date();
    }

    /**
     * Prints the running totals of 0 through 8, ending at 36.
     */
    public void printSumFirst() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    /**
     * An Exception from the print is reported as a stack trace and does not reach the constructor.
     */
    public void reportFailure() {

        try {
            System.out.println("ulwgzh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Traces the same tag before the first sum and after the ninth, bracketing the nine printed
     * lines.
     */
    public void printSumLogged() {
        TraceLogger.trace("lurjoa0_1693364399407");
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
        TraceLogger.trace("lurjoa0_1693364399407");
    }
}
