/*
 * Emits a sequence of console lines and TraceLogger calls from its constructor, which calls each
 * public method once in a fixed order. Nothing is stored: the two Date-returning methods build a
 * fresh Date for the current time, and the constructor drops the result. The two clock checks
 * compare successive System.currentTimeMillis readings and print which of three outcomes held.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

import java.util.Date;

public class ClockReporter {

    public ClockReporter() {
        currentDate();
        printBanner();
        checkClockJitter();
        runSetupCheck();
        printHeader();
        checkClockDrift();
        timestampNow();
        reportFailure();
        reportError();
        reportStatus();
    }

    public void reportStatus() {
        System.out.println("ewinnj9 ewinnj9");
        TraceLogger.note("tjjugc2_1693364399064");
    }

    public void reportFailure() {
        try {
            System.out.println("gxdlkh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new Date set to the current time, so each call yields a distinct object.
     */
    public Date currentDate() {
        return new Date();
    }

        public void runSetupCheck() {
            TraceLogger.trace("boctvd3_1693364399066");
            // The catch runs only if printing throws an Exception; otherwise the Failed line
            // prints on every call.
            try {
                System.out.println("mulpsd3 Failed");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    public void printBanner() {
        System.out.println("qkiwxb1 qkiwxb1");
    }

    public void printHeader() {
        System.out.println("rfjese4 rfjese4");
    }

    public Date timestampNow() {
        return new Date();
    }

    public void reportError() {
        try {
            System.out.println("vjddhi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockDrift() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("wfhrjf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("wfhrjf5 Time stood still!");
        } else {
            System.out.println("wfhrjf5 Ok, time still moving forward");
        }
        // Called after whichever branch printed, so it runs on every call.
        TraceLogger.note("eqpmoc2_1693364399064");
    }

    public void checkClockJitter() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("wnncnc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("wnncnc2 Time stood still!");
        } else {
            System.out.println("wnncnc2 Ok, time still moving forward");
        }
    }
}
