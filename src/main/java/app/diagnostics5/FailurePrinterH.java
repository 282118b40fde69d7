/*
 * The constructor calls each public method once, printing "Failed" lines, running sums and two
 * clock-order lines, with RuntimeTracer calls in three methods. There are no fields. The two Date
 * methods return new objects that the constructor does not keep. Order in the constructor fixes
 * the order of output: the first and last calls both print a clock-order line.
 */
package app.diagnostics5;

import app.lib.dynamics.RuntimeTracer;

public class FailurePrinterH {
    public FailurePrinterH() {
        // Both clock checks bracket the other output, one at the start and one at the end of
        // construction.
        checkClockOrder();
        printFailureThree();
        currentDate();
        printFailureTwo();
        printFailure();
        printSumsAndTrace();
        currentDateTwo();
        tracePrintFailure();
        traceAndPrintSums();
        checkClockOrderTwo();
    }

    public void printFailure() {
        try {
            System.out.println("aaurse4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void traceAndPrintSums() {
        // Both traces run before the loop, unlike printSumsAndTrace, where the tracer call comes
        // after its sums.
        RuntimeTracer.trace("pikjvd3_1693364399057");
        RuntimeTracer.trace("ckgxtd3_1693364399057");
        int sum = 0;
        // Prints nine cumulative sums from 0 up to 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printFailureTwo() {
        try {
            System.out.println("hdxyfd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockOrder() {
        // The stored reading is compared against two later readings, one per condition. The
        // equality message needs the third reading to still equal the first.
        long initialTimestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTimestamp) {
            System.out.println("ltqpqa0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTimestamp) {
            System.out.println("ltqpqa0 Time stood still!");
        } else {
            System.out.println("ltqpqa0 Ok, time still moving forward");
        }
    }

    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public void tracePrintFailure() {
        // The mark is made before the try block, so it precedes the "Failed" line.
        RuntimeTracer.mark("zibxfb1_1693364399057");
        try {
            System.out.println("qlmkih7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public java.util.Date currentDateTwo() {
        return new java.util.Date();
    }

    public void checkClockOrderTwo() {
        long firstTimestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < firstTimestamp) {
            System.out.println("sgurbj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstTimestamp) {
            System.out.println("sgurbj9 Time stood still!");
        } else {
            System.out.println("sgurbj9 Ok, time still moving forward");
        }
    }

    public void printSumsAndTrace() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        // The mark follows the loop, so it runs after the final printed sum, 36.
        RuntimeTracer.mark("ojtgvb1_1693364399057");
    }

    public void printFailureThree() {
        try {
            System.out.println("ynhbkb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
