/*
 * Constructing this class does all its work: the constructor runs every public method once, in a
 * fixed order, and each prints to standard output, calls RuntimeTracer, or both. The methods take
 * no arguments and share no fields, so they can be called in any order. Only the constructor's
 * call sequence decides the order of console lines and tracer calls. The printing methods fall
 * into four kinds: fixed tokens, running sums, clock-order checks, and "Failed" lines printed
 * inside a try block.
 */
package app.diagnostics5;

import app.lib.dynamics.RuntimeTracer;

public class BannerPrinterF {
    public BannerPrinterF() {
        // Console output follows this call order, not the order the methods are declared in, so
        // moving a call here moves its lines in the output.
        printBanner();
        checkClockOrder();
        printMarkerTwo();
        printMarker();
        printSumSeries();
        traceAndPrintFailure();
        printFailure();
        traceAndCheckClock();
        printSumsAndTrace();
        printSumSeriesTwo();
    }

    public void traceAndPrintFailure() {
        // The same tracer string is passed before and after the print, so the two calls bracket
        // it.
        RuntimeTracer.trace("sdjcid3_1693364399089");
        try {
            System.out.println("axjdlf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RuntimeTracer.trace("sdjcid3_1693364399089");
    }

    public void printFailure() {
        try {
            System.out.println("dikgag6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBanner() {
        System.out.println("duqvba0 duqvba0");
    }

    public void checkClockOrder() {
        // The clock is read here once, and then each branch condition reads it again, so the
        // less-than and equality tests compare this reading with two separate later readings.
        long initialTimestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTimestamp) {
            System.out.println("elzfqb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTimestamp) {
            System.out.println("elzfqb1 Time stood still!");
        } else {
            System.out.println("elzfqb1 Ok, time still moving forward");
        }
    }

    public void printMarker() {
        System.out.println("lkvcid3 lkvcid3");
    }

    public void printSumSeries() {
        int sum = 0;
        // i runs from 0 to 8 and the running total is printed after each addition, giving nine
        // lines: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printMarkerTwo() {
        System.out.println("nrpvmc2 nrpvmc2");
    }

    public void traceAndCheckClock() {
        // Both tracer calls happen before the clock is first read, so they come ahead of the
        // printed clock line.
        RuntimeTracer.record("qmbkia0_1693364399089");
        RuntimeTracer.trace("ajuhxd3_1693364399089");
        long initialTimestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTimestamp) {
            System.out.println("prjrth7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTimestamp) {
            System.out.println("prjrth7 Time stood still!");
        } else {
            System.out.println("prjrth7 Ok, time still moving forward");
        }
    }

    public void printSumSeriesTwo() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printSumsAndTrace() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        // This note is reached only after the loop, so it follows all nine sum lines.
        RuntimeTracer.note("okwloc2_1693364399089");
    }
}
