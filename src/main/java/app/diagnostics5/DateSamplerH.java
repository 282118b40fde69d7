/*
 * The constructor runs each public method once, so building the object prints fixed tokens,
 * "Failed" lines, running sums and a clock-order line, interleaved with RuntimeTracer calls. There
 * are no fields, and the methods do not depend on each other. All three Date-returning methods
 * build a new Date, but the constructor ignores the results.
 */
package app.diagnostics5;

import app.lib.dynamics.RuntimeTracer;

public class DateSamplerH {
    public DateSamplerH() {
        // Called first, so its tracer note comes before any console output from this class.
        currentDateAndTrace();
        printMarker();
        printFailureAndTrace();
        printFailureAndTrace2();
        printSumSeries();
        currentDateTwo();
        printSumSeriesTwo();
        printMarker2();
        currentDate();
        checkClockOrder();
    }

    public void printSumSeries() {
        int sum = 0;
        // Nine iterations print the cumulative sums 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printSumSeriesTwo() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printFailureAndTrace() {
        try {
            System.out.println("emyaec2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tracer calls come after the print block, so they follow the "Failed" line.
        RuntimeTracer.record("xpqxba0_1693364399093");
        RuntimeTracer.note("ofslbc2_1693364399093");
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public void printMarker() {
        System.out.println("gwcusb1 gwcusb1");
    }

    public java.util.Date currentDateAndTrace() {
        // The Date is taken before the tracer note, so it records the time just before tracing,
        // not after.
        final java.util.Date date = new java.util.Date();
        RuntimeTracer.note("asmhac2_1693364399093");
        return date;
    }

    public void checkClockOrder() {
        long firstTimestamp = System.currentTimeMillis();

        // Each comparison takes a fresh clock reading, so up to three readings occur. The equality
        // branch is chosen only when the third reading matches the first.
        if (System.currentTimeMillis() < firstTimestamp) {
            System.out.println("nrpqoj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTimestamp) {
            System.out.println("nrpqoj9 Time stood still!");
        } else {
            System.out.println("nrpqoj9 Ok, time still moving forward");
        }
    }

    public java.util.Date currentDateTwo() {
        return new java.util.Date();
    }

    public void printMarker2() {
        System.out.println("yqlvoh7 yqlvoh7");
    }

    public void printFailureAndTrace2() {
        try {
            System.out.println("zobyyd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RuntimeTracer.trace("rneimd3_1693364399093");
        RuntimeTracer.mark("neiumb1_1693364399093");
    }
}
