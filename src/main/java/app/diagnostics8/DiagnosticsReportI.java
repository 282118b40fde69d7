/*
 * Prints two banners, two "Failed" lines and four clock-direction checks, and creates one Date
 * that is discarded. The constructor sets the order. TraceLogger calls are placed at the start of
 * printBannerLogged, currentDateLogged and reportFailureLogged, before each method's main work.
 * The methods share no state.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

import java.util.Date;

public class DiagnosticsReportI {
    /**
     * The four clock checks run in the order plain, Fourth, Third, Second, with other calls
     * between them, so their messages are not adjacent.
     */
    public DiagnosticsReportI() {
        checkClockDirection();

        checkClockDirectionFourth();

        reportFailure();

        printBannerLogged();

        checkClockDirectionThird();

        checkClockDirectionSecond();

        printBannerFirst();

        currentDateLogged();

        reportFailureSecond();

        reportFailureLogged();
    }

    /**
     * Keeps the first clock read as start and takes a fresh read for each comparison. With start
     * 700 and reads of 701 and 702, the forward message prints.
     */
    public void checkClockDirection() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("aevwoa0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("aevwoa0 Time stood still!");
        } else {
            System.out.println("aevwoa0 Ok, time still moving forward");
        }
    }

    /**
     * The same three-way check with its own prefix; only a read below start gives the backward
     * message.
     */
    public void checkClockDirectionSecond() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("fecpzf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("fecpzf5 Time stood still!");
        } else {
            System.out.println("fecpzf5 Ok, time still moving forward");
        }
    }

    /**
     * The record and mark both run before the Date is created.
     */
    public Date currentDateLogged() {
        TraceLogger.record("mgaokc2_1693364399413");
        TraceLogger.mark("lkwpib1_1693364399413");
        return new Date();
    }

    /**
     * The catch turns any Exception from the print into a stack trace.
     */
    public void reportFailure() {

        try {
            System.out.println("nwmtjc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBannerFirst() {
        System.out.println("obzuag6 obzuag6");
    }

    /**
     * The trace and record run before the banner prints, so both happen even if printing fails.
     */
    public void printBannerLogged() {
        TraceLogger.trace("tfxqha0_1693364399413");
        TraceLogger.record("pbvqjc2_1693364399413");
        System.out.println("rvzbgd3 rvzbgd3");
    }

    /**
     * Both traces run before the try. Nothing is logged after it, whether or not the print fails.
     */
    public void reportFailureLogged() {
        TraceLogger.trace("rrrlxa0_1693364399413");
        TraceLogger.trace("fnbtea0_1693364399413");
        try {
            System.out.println("rwwlqj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same comparison again. A read in the same millisecond as start prints the standstill
     * message.
     */
    public void checkClockDirectionThird() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("vprsbe4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("vprsbe4 Time stood still!");
        } else {
            System.out.println("vprsbe4 Ok, time still moving forward");
        }
    }

    /**
     * Prints its failure line; an Exception is caught and printed.
     */
    public void reportFailureSecond() {

        try {
            System.out.println("wcptoi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same check with its own prefix; it runs second in the constructor.
     */
    public void checkClockDirectionFourth() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("ycbhub1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("ycbhub1 Time stood still!");
        } else {
            System.out.println("ycbhub1 Ok, time still moving forward");
        }
    }
}
