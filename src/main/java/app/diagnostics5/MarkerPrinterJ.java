/*
 * Building the class runs each public method once from the constructor, printing fixed tokens, two
 * clock-order lines and nine running sums. Three of the methods call RuntimeTracer. Nothing is
 * stored between calls, and the two Date values created are discarded.
 */
package app.diagnostics5;

import app.lib.dynamics.RuntimeTracer;

public class MarkerPrinterJ {
    public MarkerPrinterJ() {
        printMarkerTwo();
        checkClockOrderTwo();
        printMarkerThree();
        checkClockOrder();
        currentDate();
        traceMarkers();
        // Sums are printed late, after the two clock checks and most token lines.
        printMarker();
        printSumsAndTrace();
        printMarkerAndTrace();
        currentDateTwo();
    }

    public void traceMarkers() {
        // The same record string is passed before and after the print, bracketing it.
        RuntimeTracer.record("iuyxia0_1693364399056");
        System.out.println("aulqff5 aulqff5");
        RuntimeTracer.record("iuyxia0_1693364399056");
    }

    public void printMarkerAndTrace() {
        System.out.println("bqfppi8 bqfppi8");
        // The mark follows the printed token.
        RuntimeTracer.mark("sapajb1_1693364399056");
    }

    public void printMarker() {
        System.out.println("dleptg6 dleptg6");
    }

    public void printMarkerTwo() {
        System.out.println("gxmwya0 gxmwya0");
    }

    public void printMarkerThree() {
        System.out.println("izxbnc2 izxbnc2");
    }

    public void checkClockOrder() {
        // Only the first reading is kept, and each comparison reads the clock again, so the two
        // tests see different later times.
        long initialTimestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTimestamp) {
            System.out.println("mgyfzd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTimestamp) {
            System.out.println("mgyfzd3 Time stood still!");
        } else {
            System.out.println("mgyfzd3 Ok, time still moving forward");
        }
    }

    public void printSumsAndTrace() {
        // The same trace string surrounds the loop, so its nine sum lines (0 through 36) sit
        // between the two calls.
        RuntimeTracer.trace("hkjxyd3_1693364399056");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        RuntimeTracer.trace("hkjxyd3_1693364399056");
    }

    public void checkClockOrderTwo() {
        long firstTimestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < firstTimestamp) {
            System.out.println("pgakob1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTimestamp) {
            System.out.println("pgakob1 Time stood still!");
        } else {
            System.out.println("pgakob1 Ok, time still moving forward");
        }
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public java.util.Date currentDateTwo() {
        return new java.util.Date();
    }
}
