/*
 * Constructing an instance runs four clock comparisons, three nine-step running sums, two "Failed"
 * prints and a marker line, with TraceLogger calls attached to some steps. No fields are kept, so
 * the steps share only the clock and standard output. The constructor starts with the bracketed
 * clock check and ends with the sum whose trace call comes last. In between, 27 total lines are
 * printed by the three sum methods.
 */
package app.diagnostics6;

import app.trace.TraceLogger;

public class StartupProbe2 {
    public StartupProbe2() {
        checkClockTracedSecond();
        checkClockTraced();
        runFailureCheck();
        sumToEight();
        sumToEightSecond();
        checkClockSecond();
        checkClockFirst();
        printMarker();
        runFailureCheckSecond();
        sumAndTrace();
    }

    public void checkClockFirst() {
        // t is the baseline, and each condition reads the clock once more, so a tick between the
        // second and third reads gives the forward message.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("addsig6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("addsig6 Time stood still!");
        } else {
            System.out.println("addsig6 Ok, time still moving forward");
        }
    }

    public void checkClockTraced() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("aqzzkb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("aqzzkb1 Time stood still!");
        } else {
            System.out.println("aqzzkb1 Ok, time still moving forward");
        }
        // record runs only after the verdict has been printed.
        TraceLogger.record("lyfnsb1_1693364399535");
    }

    public void checkClockSecond() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("cyczgf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("cyczgf5 Time stood still!");
        } else {
            System.out.println("cyczgf5 Ok, time still moving forward");
        }
    }

    public void sumToEight() {
        int total = 0;
        // i from 0 to 8 prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    /**
     * Prints the same nine totals as sumToEight, so the constructor prints that sequence three
     * times.
     */
    public void sumToEightSecond() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void sumAndTrace() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
        // mark follows the full nine-line sequence.
        TraceLogger.mark("datkba0_1693364399535");
    }

    public void printMarker() {
        System.out.println("nmxojh7 nmxojh7");
    }

    public void runFailureCheck() {
        try {
            System.out.println("pleulc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockTracedSecond() {
        // enter gets the same label both before and after the comparison, enclosing the clock
        // reads and the printed verdict.
        TraceLogger.enter("tcxouc2_1693364399535");
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("qpnpra0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("qpnpra0 Time stood still!");
        } else {
            System.out.println("qpnpra0 Ok, time still moving forward");
        }
        TraceLogger.enter("tcxouc2_1693364399535");
    }

    public void runFailureCheckSecond() {
        try {
            // The "Failed" text prints with nothing tested first, and the catch handles only
            // exceptions thrown by the print itself.
            System.out.println("qtshri8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
