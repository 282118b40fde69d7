/*
 * Constructing the class runs each public method once, in the constructor's order, printing
 * tokens, running sums, one clock-order line and a "Failed" line. Some methods add RuntimeTracer
 * calls before or after. No fields are shared, and each Date created is discarded by the
 * constructor.
 */
package app.diagnostics5;

import app.lib.dynamics.RuntimeTracer;

public class DateSamplerJ {
    public DateSamplerJ() {
        // The token from printMarker is the first console line, and printFailureAndTrace's output
        // and trace come last.
        printMarker();
        traceCurrentDate();
        currentDate();
        currentDateThree();
        printSumSeries();
        printMarkerAndTrace();
        currentDateTwo();
        checkClockOrder();
        printSumSeriesTwo();
        printFailureAndTrace();
    }

    public void printFailureAndTrace() {
        try {
            System.out.println("gdiwwj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This trace runs after the try/catch, so it is reached whether the print succeeds or its
        // exception is caught.
        RuntimeTracer.trace("oipsfd3_1693364399075");
    }

    public void checkClockOrder() {
        long firstTimestamp = System.currentTimeMillis();

        // The first test compares a new reading with the stored one, and the equality test takes
        // yet another reading. A clock that keeps advancing therefore falls through to the else
        // branch.
        if (System.currentTimeMillis() < firstTimestamp) {
            System.out.println("girjfh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTimestamp) {
            System.out.println("girjfh7 Time stood still!");
        } else {
            System.out.println("girjfh7 Ok, time still moving forward");
        }
    }

    public java.util.Date traceCurrentDate() {
        // The mark comes before the Date is built, so the returned time is taken after the trace.
        RuntimeTracer.mark("pjlqpb1_1693364399075");
        return new java.util.Date();
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public java.util.Date currentDateTwo() {
        return new java.util.Date();
    }

    public void printMarker() {
        System.out.println("qfgwaa0 qfgwaa0");
    }

    public java.util.Date currentDateThree() {
        return new java.util.Date();
    }

    public void printSumSeries() {
        int sum = 0;
        // For i = 0 to 8 the printed totals are 0, 1, 3, 6, 10, 15, 21, 28, 36.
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

    public void printMarkerAndTrace() {
        System.out.println("xsgrpf5 xsgrpf5");
        RuntimeTracer.record("qwvrua0_1693364399075");
    }
}
