/*
 * Prints tagged messages, three copies of the running sums of 0 through 8 and a clock comparison
 * to standard output when constructed. The constructor calls every public method once; only
 * currentDate prints nothing. Three methods add TraceLogger calls: checkpoints before a tag line,
 * an announce after a sums loop and a trace after a failure message. There are no fields.
 */
package app.diagnostics3;

import java.util.Date;

import app.trace.TraceLogger;

public class DiagnosticsSetE {

    public DiagnosticsSetE() {
        currentDate();
        printTag();
        printFailure();
        printRunningSums();
        reportFailure();
        printPartialSums();
        echoTag();
        printCumulativeSums();
        logFailure();
        checkClock();
    }

    public void printRunningSums() {
        int sum = 0;
        // Each line is the total so far: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClock() {
        long now = System.currentTimeMillis();
        // The stored reading is compared with fresh readings, so the equality test can see a later
        // time than the first test did.
        if (System.currentTimeMillis() < now) {
            System.out.println("gdqtdj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("gdqtdj9 Time stood still!");
        } else {
            System.out.println("gdqtdj9 Ok, time still moving forward");
        }
    }

    public void printTag() {
        System.out.println("johibb1 johibb1");
    }

    public void printPartialSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void echoTag() {
        TraceLogger.checkpoint("orjkxb1_1693364399909");
        TraceLogger.checkpoint("pdayab1_1693364399909");
        System.out.println("qugetg6 qugetg6");
    }

    public void reportFailure() {
        try {
            System.out.println("stlrpe4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printCumulativeSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        // Runs after all nine lines are printed.
        TraceLogger.announce("ubpwyd3_1693364399909");
    }

    public void printFailure() {
        try {
            System.out.println("uvylzc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits after the catch, so it runs even when the println threw.
        TraceLogger.trace("eecjea0_1693364399909");
    }

    public void logFailure() {
        try {
            System.out.println("ydvidi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentDate() {
        return new Date();
    }
}
