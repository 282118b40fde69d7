/*
 * Creating the class runs each public method once from the constructor, printing a fixed token
 * pair, several "Failed" lines and nine running sums. Three of the methods also call
 * RuntimeTracer. No state is shared, and the constructor throws away the Date values it creates.
 */
package app.diagnostics5;

import app.lib.dynamics.RuntimeTracer;

public class FailurePrinterI {
    public FailurePrinterI() {
        currentDate();
        printMarkerTwo();
        // Tracer calls from this method and the next come before the "Failed" line and the token
        // that each prints.
        traceAndPrintFailure();
        traceAndPrintMarker();
        printFailureTwo();
        printSumsAndTrace();
        currentDateTwo();
        printFailure();
        printMarker();
        printFailureThree();
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public void printFailure() {
        try {
            System.out.println("ctsvph7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarker() {
        System.out.println("irejdi8 irejdi8");
    }

    public void printFailureTwo() {
        try {
            System.out.println("koecde4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void traceAndPrintMarker() {
        // The note and mark both precede the printed token.
        RuntimeTracer.note("xcrdkc2_1693364399092");
        RuntimeTracer.mark("jfxmib1_1693364399092");
        System.out.println("kqazxd3 kqazxd3");
    }

    public void printMarkerTwo() {
        System.out.println("lisglb1 lisglb1");
    }

    public void printFailureThree() {
        try {
            System.out.println("slsgdj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void traceAndPrintFailure() {
        // The record call runs before the try block, so it happens even if the print throws.
        RuntimeTracer.record("cvknka0_1693364399092");
        try {
            System.out.println("vwgqec2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printSumsAndTrace() {
        int sum = 0;
        // Cumulative totals for i = 0..8 are printed: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        // Both tracer calls run only after the loop ends.
        RuntimeTracer.note("ooetsc2_1693364399092");
        RuntimeTracer.record("ttuuha0_1693364399092");
    }

    public java.util.Date currentDateTwo() {
        return new java.util.Date();
    }
}
