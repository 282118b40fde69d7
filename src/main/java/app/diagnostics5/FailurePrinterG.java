/*
 * All work happens in the constructor, which calls each public method once, printing "Failed"
 * lines, fixed tokens and running sums. Several of those calls also invoke RuntimeTracer. No
 * fields are kept, and the Date from currentDate is created and discarded. The last three calls
 * each print nine sum lines, so the output ends with 27 sum lines.
 */
package app.diagnostics5;

import app.lib.dynamics.RuntimeTracer;

public class FailurePrinterG {
    public FailurePrinterG() {
        traceAndPrintFailure();
        printFailure();
        printMarker2();
        printMarker3();
        traceAndPrintFailureTwo();
        currentDate();
        printMarker();
        printSumSeriesTwo();
        printSumSeriesAndTrace();
        printSumSeries();
    }

    public void traceAndPrintFailure() {
        // The mark comes before the try block, so the tracer call precedes the "Failed" line.
        RuntimeTracer.mark("sctawb1_1693364399084");
        try {
            // The print sits in a try block, and any exception it throws is caught, its stack
            // trace printed, and the method returns normally.
            System.out.println("gewvqa0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarker() {
        System.out.println("gmiozg6 gmiozg6");
    }

    public void printSumSeries() {
        int sum = 0;
        // Running totals for i from 0 to 8 are printed: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public void printMarker2() {
        System.out.println("phrorc2 phrorc2");
    }

    public void printMarker3() {
        System.out.println("tkmoxd3 tkmoxd3");
    }

    public void printFailure() {
        try {
            System.out.println("vqhebb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printSumSeriesAndTrace() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        // Both tracer calls follow the loop, so they run after the ninth sum line (36).
        RuntimeTracer.mark("zjduhb1_1693364399084");
        RuntimeTracer.trace("wkitpd3_1693364399084");
    }

    public void traceAndPrintFailureTwo() {
        RuntimeTracer.note("dbqrnc2_1693364399084");
        try {
            System.out.println("ylitwe4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printSumSeriesTwo() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
}
