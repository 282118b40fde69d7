/*
 * Building a TracePlanA runs ten steps in a fixed order: each prints tagged lines to standard
 * output, calls TraceLogger with fixed identifiers, or does both. The class keeps no fields, so
 * construction has no effect beyond that sequence of prints and logger calls. Reordering the
 * constructor changes how the output lines and logger calls interleave.
 */
package app.diagnostics6;

import java.util.Date;
import app.trace.TraceLogger;

public class TracePlanA {

    public TracePlanA() {
        printGreeting();
        printFailureOne();
        sendMarkers();
        printFailureTwo();
        printEchoMarker();
        printFailureThree();
        checkClockAndRecord();
        checkClock();
        recordAndReturnDate();
        printRunningSum();
    }

    /**
     * Stores one clock reading in start, then compares a fresh reading against it. A reading in
     * the same millisecond prints the still message and a later one prints the forward message.
     * The else-if takes its own new reading, so the two comparisons can see different times.
     */
    public void checkClockAndRecord() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("bdesjg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("bdesjg6 Time stood still!");
        } else {
            System.out.println("bdesjg6 Ok, time still moving forward");
        }

        // Both logger calls run after the clock message, whichever branch printed.
        TraceLogger.recordEnd("jlgaec2_1693364399539");
        TraceLogger.recordEvent("fmlqma0_1693364399539");
    }

    public void checkClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("cjymfh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("cjymfh7 Time stood still!");
        } else {
            System.out.println("cjymfh7 Ok, time still moving forward");
        }
    }

    public void printFailureOne() {
        // Prints a tagged line ending in Failed; an exception from the print is reported as a
        // stack trace and not rethrown.
        try {
            System.out.println("ctgahb1 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    public void printFailureTwo() {
        try {
            System.out.println("dslnjd3 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * The Date is captured before either logger call, so it holds the time just before recordEnd
     * runs.
     */
    public Date recordAndReturnDate() {
        Date date = new Date();
        TraceLogger.recordEnd("taajbc2_1693364399539");
        TraceLogger.recordStart("bffuub1_1693364399539");
        return date;
    }

    public void printFailureThree() {
        try {
            System.out.println("kdyrzf5 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    public void printEchoMarker() {
        System.out.println("timhce4 timhce4");
    }

    /**
     * The same identifier goes to recordEnd both before and after the echo line, so the logger
     * receives it twice around that output.
     */
    public void sendMarkers() {
        TraceLogger.recordEnd("ggzsuc2_1693364399539");
        System.out.println("uhwbuc2 uhwbuc2");
        TraceLogger.recordEnd("ggzsuc2_1693364399539");
    }

    /**
     * Adds i, then increments it, for i from 0 through 8, printing after each step. The nine lines
     * are 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void printRunningSum() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    public void printGreeting() {
        System.out.println("ypsnra0 ypsnra0");
    }
}
