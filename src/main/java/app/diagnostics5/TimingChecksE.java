/*
 * The constructor calls each public method once, producing a token line, two clock-order lines, a
 * traced clock check, a status line, four blocks of running sums and a "Failed" line.
 * RuntimeTracer calls sit around some of these. No fields exist, so the methods are independent,
 * and output order is set only by the constructor. The four identical sum methods together print
 * 36 sum lines.
 */
package app.diagnostics5;

import app.lib.dynamics.RuntimeTracer;

public class TimingChecksE {
    public TimingChecksE() {
        // reportInit runs first, so its token is the first console line and its tracer calls
        // precede everything else.
        reportInit();
        checkClockOrder();
        printSumSeries();
        traceClockOrder();
        reportStatus();
        printRunningSums();
        printSumSeriesAlt();
        printSumSeriesThird();
        printFailure();
        checkClockOrderTwo();
    }

    public void checkClockOrder() {
        long firstTimestamp = System.currentTimeMillis();

        // The stored time is compared with a fresh reading, and the else-if reads the clock a
        // third time. If the clock moved before either new reading, the else message is printed.
        if (System.currentTimeMillis() < firstTimestamp) {
            System.out.println("blbizb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTimestamp) {
            System.out.println("blbizb1 Time stood still!");
        } else {
            System.out.println("blbizb1 Ok, time still moving forward");
        }
    }

    public void traceClockOrder() {
        // The same trace string brackets the whole clock check, so both calls run whichever
        // message prints.
        RuntimeTracer.trace("tgnepd3_1693364399095");
        long firstTimestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < firstTimestamp) {
            System.out.println("bueuld3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTimestamp) {
            System.out.println("bueuld3 Time stood still!");
        } else {
            System.out.println("bueuld3 Ok, time still moving forward");
        }
        RuntimeTracer.trace("tgnepd3_1693364399095");
    }

    public void printRunningSums() {
        int sum = 0;
        // Each of the four sum methods prints 0, 1, 3, 6, 10, 15, 21, 28, 36 as i goes from 0 to
        // 8.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printSumSeries() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printSumSeriesAlt() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockOrderTwo() {
        long firstTimestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < firstTimestamp) {
            System.out.println("mekjbj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTimestamp) {
            System.out.println("mekjbj9 Time stood still!");
        } else {
            System.out.println("mekjbj9 Ok, time still moving forward");
        }
    }

    public void printSumSeriesThird() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void reportStatus() {
        // Both tracer calls precede the printed status token.
        RuntimeTracer.trace("rhskyd3_1693364399095");
        RuntimeTracer.record("bwywfa0_1693364399095");
        System.out.println("rbxwle4 rbxwle4");
    }

    public void printFailure() {
        // Any exception from the print is caught here and its stack trace printed, so construction
        // continues to checkClockOrderTwo.
        try {
            System.out.println("ttbnui8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportInit() {
        // The token prints before the note and trace, the reverse of reportStatus, where tracer
        // calls come first.
        System.out.println("uoqija0 uoqija0");
        RuntimeTracer.note("ojvdfc2_1693364399095");
        RuntimeTracer.trace("xselcd3_1693364399095");
    }
}
