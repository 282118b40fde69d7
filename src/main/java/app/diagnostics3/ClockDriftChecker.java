/*
 * Builds console diagnostics from the constructor, which calls every public method once in a fixed
 * order. The methods compare clock reads, print running totals, print fixed banner and "Failed"
 * lines, and create current-time Date objects. Some methods also pass fixed labels to TraceLogger
 * around their output. The class keeps no fields, so the methods share no state and can also be
 * called on their own.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockDriftChecker {


    public ClockDriftChecker() {
        // Each new instance prints all of its output at once, so reordering these calls reorders
        // both the console lines and the TraceLogger calls.
        this.printRunningTotals();
        this.checkClockWithMarks();
        this.printFailure();
        this.printTotalsWithMark();
        this.checkClockWithMark();
        this.createDate();
        this.createLogDate();
        this.createTimeStamp();
        this.printBanner();
        this.printSecondBanner();
    }

    public void printRunningTotals() {
        // The same label is passed to TraceLogger.tag before and after the clock check, so the two
        // tag calls enclose its output.
        TraceLogger.tag("lbyloa0_1693364399912");
        long t = System.currentTimeMillis();
        // A fresh read below t means the wall clock was set back; otherwise the equal test reads
        // the clock again, so reads within t's millisecond print the standing-still line.
        if (System.currentTimeMillis() < t) {
            System.out.println("dssfka0 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("dssfka0 " + "Time stood still!");
        } else {
            System.out.println("dssfka0 " + "Ok, time still moving forward");
        }
        TraceLogger.tag("lbyloa0_1693364399912");
    }

    public void checkClockWithMarks() {
        TraceLogger.logEvent("farjmb1_1693364399912");
        TraceLogger.record("qkbqzc2_1693364399912");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            // Adding i from 0 to 8 prints 0, 1, 3, 6, 10, 15, 21, 28 and then 36.
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printBanner() {
        System.out.println("esksvi8 " + "esksvi8");
    }

    public void printTotalsWithMark() {
        // The record call comes before the loop, so it runs before any total is printed.
        TraceLogger.record("gtumrc2_1693364399912");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }

    }

    public void printFailure() {
        try {
            System.out.println("kdglhc2 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Date createDate() {
        Date d = new Date();
        return d;
    }

    public Date createTimeStamp() {
        return new Date();
    }

    public Date createLogDate() {
        Date d = new Date();
        return d;
    }

    public void printSecondBanner() {
        System.out.println("qeuuwj9 " + "qeuuwj9");
    }

    public void checkClockWithMark() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
}
