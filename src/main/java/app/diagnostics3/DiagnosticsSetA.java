/*
 * Prints a fixed series of diagnostic lines to standard output during construction: the
 * constructor calls every public method once, so output order follows its call list, not
 * declaration order. The methods print a tagged message, report how repeated
 * System.currentTimeMillis readings compare, or print running sums, and three also pass fixed
 * labels to TraceLogger. There are no fields, so calls share no state.
 */
package app.diagnostics3;

import app.trace.TraceLogger;

public class DiagnosticsSetA {

    public DiagnosticsSetA() {
        checkClock();
        printTag();
        printCumulativeSums();
        printPartialSums();
        printRunningSums();
        checkClockDirection();
        printAccumulatedTotals();
        reportFailure();
        compareClockReadings();
        printTriangularNumbers();
    }

    /**
     * The try covers only the println; an exception from it is caught and its stack trace printed,
     * so construction continues with the next call.
     */
    public void reportFailure() {
        try {
            System.out.println("ajnach7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClock() {
        long now = System.currentTimeMillis();
        // Each test makes a new currentTimeMillis call, so up to three readings decide the branch:
        // readings 1000, 1000, 1001 fail the first test, then compare 1001 with 1000 for equality
        // and print the moving-forward line.
        if (System.currentTimeMillis() < now) {
            System.out.println("fzbcfa0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("fzbcfa0 Time stood still!");
        } else {
            System.out.println("fzbcfa0 Ok, time still moving forward");
        }
    }

    public void printTag() {
        System.out.println("gouljb1 gouljb1");
    }

    public void printRunningSums() {
        int sum = 0;
        // Adds i before printing, so the nine lines read 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockDirection() {
        TraceLogger.checkpoint("hgadeb1_1693364399840");
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("jxkalf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("jxkalf5 Time stood still!");
        } else {
            System.out.println("jxkalf5 Ok, time still moving forward");
        }
    }

    public void printPartialSums() {
        TraceLogger.announce("uykhzd3_1693364399840");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void compareClockReadings() {
        // The same label is passed before and after the clock comparison, bracketing it.
        TraceLogger.checkpoint("ybkjxb1_1693364399840");
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("nzuksi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("nzuksi8 Time stood still!");
        } else {
            System.out.println("nzuksi8 Ok, time still moving forward");
        }
        TraceLogger.checkpoint("ybkjxb1_1693364399840");
    }

    public void printCumulativeSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printAccumulatedTotals() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printTriangularNumbers() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
}
