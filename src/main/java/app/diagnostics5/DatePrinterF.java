/*
 * Creating the class runs each of its public methods once from the constructor, producing console
 * lines and RuntimeTracer calls in the constructor's order. It has no fields, so no state carries
 * between methods. Date results from currentDate are produced but discarded by the constructor.
 * Three methods print running sums, three compare clock readings and print one of three lines, and
 * the rest print fixed tokens, some with tracer calls before or after.
 */
package app.diagnostics5;

import app.lib.dynamics.RuntimeTracer;

public class DatePrinterF {
    public DatePrinterF() {
        // The three sum methods run first, second and fifth, so the output opens with two blocks
        // of nine sum lines.
        printSumSeries();
        printSumSeriesTwo();
        checkClockOrderTwo();
        checkClockOrder();
        printSumSeriesThree();
        checkClockAndTrace();
        // The returned Date is not kept; this call only creates the object.
        currentDate();
        printFailure();
        printMarker();
        traceAndPrintMarker();
    }

    public void printMarker() {
        System.out.println("bascai8 bascai8");
    }

    public java.util.Date currentDate() {
        // A new java.util.Date holds the current time in milliseconds at the moment of
        // construction, so each call returns a fresh object with its own timestamp.
        return new java.util.Date();
    }

    public void printSumSeries() {
        int sum = 0;
        // Prints the running total after adding each i from 0 to 8: 0, 1, 3, 6, 10, 15, 21, 28,
        // 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockOrder() {
        // Only this first reading is stored, while each condition below takes a new reading. If
        // the clock has advanced by the second reading, the else branch prints the "moving
        // forward" line.
        long initialTimestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTimestamp) {
            System.out.println("gcmzvd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTimestamp) {
            System.out.println("gcmzvd3 Time stood still!");
        } else {
            System.out.println("gcmzvd3 Ok, time still moving forward");
        }
    }

    public void printSumSeriesTwo() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printSumSeriesThree() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockOrderTwo() {
        long initialTimestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTimestamp) {
            System.out.println("miikvc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTimestamp) {
            System.out.println("miikvc2 Time stood still!");
        } else {
            System.out.println("miikvc2 Ok, time still moving forward");
        }
    }

    public void traceAndPrintMarker() {
        RuntimeTracer.mark("qghplb1_1693364399064");
        RuntimeTracer.note("bckyxc2_1693364399064");
        System.out.println("qoyytj9 qoyytj9");
    }

    public void checkClockAndTrace() {
        long initialTimestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTimestamp) {
            System.out.println("rlhqvf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTimestamp) {
            System.out.println("rlhqvf5 Time stood still!");
        } else {
            System.out.println("rlhqvf5 Ok, time still moving forward");
        }

        // These tracer calls run after whichever branch printed, so they run on every path.
        RuntimeTracer.trace("vhdbnd3_1693364399064");
        RuntimeTracer.note("ohjqcc2_1693364399064");
    }

    public void printFailure() {
        try {
            System.out.println("wdufuh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The note and trace follow the print and run whether or not the catch block ran.
        RuntimeTracer.note("hgqhvc2_1693364399063");
        RuntimeTracer.trace("qlsfvd3_1693364399063");
    }
}
