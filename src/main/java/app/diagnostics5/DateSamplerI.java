/*
 * Building this class runs each public method once from the constructor, printing tokens, "Failed"
 * lines and running sums, and calling RuntimeTracer in some methods. It holds no state. Three of
 * the methods that return a Date are called, and their values are dropped.
 */
package app.diagnostics5;

import app.lib.dynamics.RuntimeTracer;

public class DateSamplerI {
    public DateSamplerI() {
        currentDateTwo();
        traceAndPrintFailure();
        traceCurrentDate();
        printSumSeries();
        currentDate();
        printFailureAndTrace();
        currentDateThree();
        printMarker();
        printMarkerTwo();
        printSumSeriesTwo();
    }

    public void printMarker() {
        System.out.println("cdvvmh7 cdvvmh7");
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public void printSumSeries() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public java.util.Date currentDateTwo() {
        return new java.util.Date();
    }

    public java.util.Date currentDateThree() {
        return new java.util.Date();
    }

    public java.util.Date traceCurrentDate() {
        // The same mark string is passed on both sides of the Date creation, bracketing it. The
        // returned Date is taken between the two calls.
        RuntimeTracer.mark("uhggqb1_1693364399060");
        final java.util.Date date = new java.util.Date();
        RuntimeTracer.mark("uhggqb1_1693364399060");
        return date;
    }

    public void printFailureAndTrace() {
        // Both record calls run before the print, so they precede the "Failed" line.
        RuntimeTracer.record("eljeta0_1693364399059");
        RuntimeTracer.record("dqaxga0_1693364399059");
        try {
            System.out.println("qagpxf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarkerTwo() {
        System.out.println("vuukui8 vuukui8");
    }

    public void traceAndPrintFailure() {
        // The mark runs before the try block, so it is made even if the print inside throws.
        RuntimeTracer.mark("aqbbxb1_1693364399060");
        try {
            System.out.println("xbeurb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printSumSeriesTwo() {
        int sum = 0;
        // Prints nine running totals, ending at 36 (0+1+...+8).
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
}
