/*
 * The constructor runs each public method once: a clock-direction check, three Date builders that
 * also make TraceLogger calls, a plain Date getter, fixed marker lines and a running sum. The
 * returned Dates are dropped, so these calls matter only for their console output and TraceLogger
 * calls.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

import java.util.Date;

public class DateProvider {

    public DateProvider() {
        checkClockPulse();
        captureDate();
        recordDates();
        currentDate();
        printFooter();
        printNotice();
        captureAndRecord();
        printGreeting();
        printMarker();
        sumRange();
    }

    public void printMarker() {
        System.out.println("alqkbi8 alqkbi8");
    }

    public void printNotice() {
        System.out.println("fkyivf5 fkyivf5");
    }

    public Date captureDate() {
        // The Date is taken before the TraceLogger call, so it holds the moment just before
        // recording.
        final Date date = new Date();
        TraceLogger.record("lilbvb1_1693364399038");
        return date;
    }

    public void sumRange() {
        int total = 0;
        // Prints the running total for i = 0 to 8, ending at 36.
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println("" + total);
        }
    }

    public void printGreeting() {
        System.out.println("ggsaqh7 ggsaqh7");
    }

    public Date captureAndRecord() {
        final Date date = new Date();
        TraceLogger.mark("kjizma0_1693364399038");
        TraceLogger.trace("endsnd3_1693364399038");
        return date;
    }

    public Date recordDates() {
        final Date date = new Date();
        TraceLogger.trace("jstofd3_1693364399038");
        TraceLogger.trace("xlyvdd3_1693364399038");
        return date;
    }

    public void checkClockPulse() {
        final long start = System.currentTimeMillis();
        // Each branch test reads the clock again rather than reusing one reading.
        if (System.currentTimeMillis() < start) {
            System.out.println("simjoa0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("simjoa0 Time stood still!");
        } else {
            System.out.println("simjoa0 Ok, time still moving forward");
        }
    }

    public void printFooter() {
        System.out.println("uvulze4 uvulze4");
    }

    public Date currentDate() {
        return new Date();
    }

}
