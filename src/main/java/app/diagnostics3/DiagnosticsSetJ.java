/*
 * Prints tagged lines, "Failed" messages, running sums and one clock comparison to standard output
 * during construction, and creates a Date. The constructor calls every public method once in a
 * fixed order. TraceLogger calls with a repeated label bracket one sums loop and one failure
 * message, and a checkpoint follows another failure message.
 */
package app.diagnostics3;

import java.util.Date;

import app.trace.TraceLogger;

public class DiagnosticsSetJ {

    public DiagnosticsSetJ() {
        checkClock();
        printMarker();
        printPartialSums();
        echoTag();
        logFailure();
        reportFailure();
        currentDate();
        printTag();
        printRunningSums();
        printFailure();
    }

    public void checkClock() {
        long now = System.currentTimeMillis();
        // The stored reading is compared against new readings, one per test.
        if (System.currentTimeMillis() < now) {
            System.out.println("dlybha0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("dlybha0 Time stood still!");
        } else {
            System.out.println("dlybha0 Ok, time still moving forward");
        }
    }

    public void printRunningSums() {
        // The label repeats after the loop, so the pair encloses all nine printed totals.
        TraceLogger.checkpoint("toolqb1_1693364399849");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        TraceLogger.checkpoint("toolqb1_1693364399849");
    }

    public void reportFailure() {
        try {
            System.out.println("itqrhf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printPartialSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printFailure() {
        try {
            System.out.println("nrefij9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch, whether or not the println threw.
        TraceLogger.checkpoint("egrbzb1_1693364399849");
    }

    public void printTag() {
        System.out.println("nulleh7 nulleh7");
    }

    public void echoTag() {
        System.out.println("qfnaod3 qfnaod3");
    }

    public Date currentDate() {
        return new Date();
    }

    public void logFailure() {
        // Announced before the try and again after it, so both calls run even if println throws.
        TraceLogger.announce("ukrryd3_1693364399849");
        try {
            System.out.println("ryzmae4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.announce("ukrryd3_1693364399849");
    }

    public void printMarker() {
        System.out.println("wfeeyb1 wfeeyb1");
    }
}
