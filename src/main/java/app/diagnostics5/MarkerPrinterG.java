/*
 * The constructor runs each public method once, printing fixed token pairs, two blocks of running
 * sums and two clock-order lines. Three of the methods add RuntimeTracer calls. The class has no
 * fields, so methods affect only console output and tracer calls. The constructor's order decides
 * the sequence of lines.
 */
package app.diagnostics5;

import app.lib.dynamics.RuntimeTracer;

public class MarkerPrinterG {
    public MarkerPrinterG() {
        // The two sum blocks come first and fourth, so 18 sum lines appear among the first five
        // calls' output.
        printSumSeries();
        printMarkerC();
        printMarkerD();
        printSumSeriesTwo();
        checkClockOrder();
        traceAndPrintMarker();
        printMarkerA();
        printMarkerB();
        printMarkerAndTrace();
        checkClockAndTrace();
    }

    public void printMarkerA() {
        System.out.println("aadwqg6 aadwqg6");
    }

    public void printMarkerB() {
        System.out.println("dsopyh7 dsopyh7");
    }

    public void traceAndPrintMarker() {
        // The same trace string is used before and after the print, bracketing the token line.
        RuntimeTracer.trace("qinewd3_1693364399036");
        System.out.println("gwyivf5 gwyivf5");
        RuntimeTracer.trace("qinewd3_1693364399036");
    }

    public void printMarkerC() {
        System.out.println("idfucb1 idfucb1");
    }

    public void printSumSeries() {
        int sum = 0;
        // Nine lines are printed: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printMarkerD() {
        System.out.println("nqkvkc2 nqkvkc2");
    }

    public void printMarkerAndTrace() {
        System.out.println("plfmqi8 plfmqi8");
        // Both records follow the token print, in this order.
        RuntimeTracer.record("msusja0_1693364399036");
        RuntimeTracer.record("iiaona0_1693364399036");
    }

    public void checkClockOrder() {
        // Each condition reads the clock anew, so the printed message compares the first reading
        // with two later ones.
        long initialTimestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTimestamp) {
            System.out.println("vpugwe4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTimestamp) {
            System.out.println("vpugwe4 Time stood still!");
        } else {
            System.out.println("vpugwe4 Ok, time still moving forward");
        }
    }

    public void printSumSeriesTwo() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockAndTrace() {
        long initialTimestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTimestamp) {
            System.out.println("wnwibj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTimestamp) {
            System.out.println("wnwibj9 Time stood still!");
        } else {
            System.out.println("wnwibj9 Ok, time still moving forward");
        }

        // The note runs after whichever message printed, so every branch reaches it.
        RuntimeTracer.note("zxxisc2_1693364399036");
    }
}
