/*
 * Builds its output in the constructor, which calls every public method once in a fixed order.
 * Four methods compare successive System.currentTimeMillis readings against a start value and
 * print one of three lines. Four return a new Date for the current time, one of them after a
 * TraceLogger call. One prints a running sum after a TraceLogger call, and one prints a fixed
 * Failed line. No state is kept between calls.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

import java.util.Date;

public class DateSampler {

    public DateSampler() {
        logFailure();
        checkClockOffset();
        checkClockRate();
        sumAndRecord();
        currentDate();
        stampDate();
        checkClockPhase();
        checkClockTrend();
        sampleDate();
        nowDate();
    }

    public Date currentDate() {
        return new Date();
    }

    public void sumAndRecord() {
        // The note is made before the loop, which then prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        TraceLogger.note("nagyqc2_1693364399056");
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println("" + total);
        }
    }

    public void checkClockTrend() {
        final long start = System.currentTimeMillis();
        // If the wall clock is set back between reads, the second read can be below start, and
        // then the first branch prints.
        if (System.currentTimeMillis() < start) {
            System.out.println("fvmcch7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("fvmcch7 Time stood still!");
        } else {
            System.out.println("fvmcch7 Ok, time still moving forward");
        }
        // Runs after the branch, on every call.
        TraceLogger.record("smyjsb1_1693364399056");
    }

    public Date nowDate() {
        return new Date();
    }

    public void checkClockRate() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("hpfbcc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("hpfbcc2 Time stood still!");
        } else {
            System.out.println("hpfbcc2 Ok, time still moving forward");
        }
    }

    public Date stampDate() {
        // Unlike the other Date methods in this class, this one calls TraceLogger before building
        // its Date.
        TraceLogger.note("qtytoc2_1693364399056");
        return new Date();
    }

    public Date sampleDate() {
        return new Date();
    }

    public void checkClockPhase() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("qehtpg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("qehtpg6 Time stood still!");
        } else {
            System.out.println("qehtpg6 Ok, time still moving forward");
        }
    }

    public void checkClockOffset() {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("suydwb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("suydwb1 Time stood still!");
        } else {
            System.out.println("suydwb1 Ok, time still moving forward");
        }
    }

        public void logFailure() {
            try {
                System.out.println("ureoha0 Failed");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
}
