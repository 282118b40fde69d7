/*
 * Prints clock-direction checks, running sums and fixed lines, and makes TraceLogger calls, all
 * triggered from the constructor in one fixed order. The Date-returning methods create a new Date
 * for the moment of the call, and the constructor discards each one. Four methods repeat the same
 * three-way comparison of System.currentTimeMillis readings, each with its own output prefix, and
 * two print identical running sums.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

import java.util.Date;

public class ClockTracker {

    public ClockTracker() {
        checkClockReset();
        timedDate();
        sumRange();
        printGreeting();
        runClockProbe();
        sumSeries();
        checkClockPulse();
        checkClockStep();
        printMarker();
        currentDate();
    }

    public Date timedDate() {
        // The same string is recorded before and after the Date is built, bracketing its creation;
        // the Date is kept in a local so it can be returned after the second call.
        TraceLogger.record("uhkexb1_1693364399058");
        final Date date = new Date();
        TraceLogger.record("uhkexb1_1693364399058");
        return date;
    }

    public void checkClockStep() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("hhsjkh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("hhsjkh7 Time stood still!");
        } else {
            System.out.println("hhsjkh7 Ok, time still moving forward");
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void sumRange() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println("" + total);
        }
    }

    public void checkClockReset() {
        final long start = System.currentTimeMillis();
        // The less-than test uses the second clock read and the equality test uses a third, so
        // those two reads are never compared with each other.
        if (System.currentTimeMillis() < start) {
            System.out.println("sswjda0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("sswjda0 Time stood still!");
        } else {
            System.out.println("sswjda0 Ok, time still moving forward");
        }
        // Recorded after the comparison, whichever branch printed.
        TraceLogger.record("prpoab1_1693364399058");
    }

    public void checkClockPulse() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("tdwusg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("tdwusg6 Time stood still!");
        } else {
            System.out.println("tdwusg6 Ok, time still moving forward");
        }
    }

    public void sumSeries() {
        int total = 0;
        // Same sequence as sumRange: prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println("" + total);
        }
    }

    public void printMarker() {
        System.out.println("urrnfi8 urrnfi8");
    }

    public void printGreeting() {
        System.out.println("vvmndd3 vvmndd3");
    }

        public void runClockProbe() {
            // Recorded once, before start is read.
            TraceLogger.record("fulfyb1_1693364399058");
            final long start = System.currentTimeMillis();
            if (System.currentTimeMillis() < start) {
                System.out.println("zdexfe4 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == start) {
                System.out.println("zdexfe4 Time stood still!");
            } else {
                System.out.println("zdexfe4 Ok, time still moving forward");
            }
        }

}
