/*
 * Prints a set of console probes from the constructor, which calls every public method once in a
 * fixed order. Four clock checks print one of three lines, each with its own prefix, so their
 * output can be told apart. Two methods pass fixed labels to TraceLogger, one before the clock
 * reads and one after the "Failed" line. The class keeps no fields, so no call depends on an
 * earlier one.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class ConsoleProbe {

    public ConsoleProbe() {
        // The order of these calls sets the order of the console lines and of the trace labels
        // around them.
        this.createDate();
        this.checkClockWithMark();
        this.printThirdBanner();
        this.checkClockOrder();
        this.printFailureWithMarks();
        this.checkClockMarkedTwice();
        this.printRunningTotals();
        this.printSecondBanner();
        this.printFailure();
        this.printBanner();
    }


    public void checkClockWithMark() {
        long t = System.currentTimeMillis();
        // For example, with t = 1000 a second read of 1000 is not lower, and then a third read of
        // 1001 prints the moving-forward line.
        if (System.currentTimeMillis() < t) {
            System.out.println("bccjab1 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("bccjab1 " + "Time stood still!");
        } else {
            System.out.println("bccjab1 " + "Ok, time still moving forward");
        }
        // The record call follows whichever branch printed, so it runs after the clock line in
        // every case.
        TraceLogger.record("xxbrac2_1693364399844");
    }

    public void printSecondBanner() {
        System.out.println("btrzvh7 " + "btrzvh7");
    }

    public void checkClockOrder() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("enulud3 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("enulud3 " + "Time stood still!");
        } else {
            System.out.println("enulud3 " + "Ok, time still moving forward");
        }
    }

    public void checkClockMarkedTwice() {
        // Both logEvent calls run before t is read, so any time they take falls outside the
        // comparison.
        TraceLogger.logEvent("krgowb1_1693364399844");
        TraceLogger.logEvent("reppwb1_1693364399844");
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("fkkgrf5 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("fkkgrf5 " + "Time stood still!");
        } else {
            System.out.println("fkkgrf5 " + "Ok, time still moving forward");
        }
    }

    public void printFailureWithMarks() {
        try {
            System.out.println("lkkgje4 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Both trace calls run after the try block, so they come after the "Failed" line.
        TraceLogger.record("ffullc2_1693364399844");
        TraceLogger.logEvent("npaegb1_1693364399844");
    }

    public void printFailure() {
        try {
            System.out.println("ryitii8 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void printBanner() {
        System.out.println("uofsfj9 " + "uofsfj9");
    }

    public Date createDate() {
        Date d = new Date();
        return d;
    }

    public void printThirdBanner() {
        System.out.println("wqpdkc2 " + "wqpdkc2");
    }

    public void printRunningTotals() {
        // sum starts from 0 on every call, so repeated calls print the same nine lines.
        int sum = 0;
        // i runs 0 to 8, so the printed totals end at 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            //printing now
            System.out.println("" + sum);
        }
    }
}
