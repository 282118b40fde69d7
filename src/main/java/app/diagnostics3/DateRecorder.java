/*
 * Runs console probes and Date creation from the constructor, which calls every public method once
 * in a fixed order. Two clock checks print one of three lines, each under its own prefix. Three
 * methods return a new Date holding the current time. Three methods pass fixed labels to
 * TraceLogger at set points around their output. No state is shared between the methods.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class DateRecorder {


    public DateRecorder() {
        this.checkClockOrder();
        this.createStamp();
        this.createDate();
        this.checkClockWithMark();
        this.printRunningTotals();
        this.printTotalsWithMarks();
        this.createTimestamp();
        this.printBanner();
        this.printFailureWithMark();
        this.printSecondBanner();
    }

    public Date createDate() {
        // Each call builds a new Date at the current millisecond; createStamp and createTimestamp
        // do the same.
        Date d = new Date();
        return d;

    }

    public void printRunningTotals() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printTotalsWithMarks() {
        // Both labels are passed before the first total, in this order.
        TraceLogger.logEvent("iwquub1_1693364399822");
        TraceLogger.record("nqdxzc2_1693364399822");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printBanner() {
        System.out.println("gfhwvh7 " + "gfhwvh7");
    }

    public void checkClockOrder() {
        long t = System.currentTimeMillis();
        // The clock is read up to three times: once for t, once for the lower test, and once more
        // for the equal test if the clock has not gone back.
        if (System.currentTimeMillis() < t) {
            System.out.println("lfgmoa0 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("lfgmoa0 " + "Time stood still!");
        } else {
            System.out.println("lfgmoa0 " + "Ok, time still moving forward");
        }
    }

    public void checkClockWithMark() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("mhkzyd3 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("mhkzyd3 " + "Time stood still!");
        } else {
            System.out.println("mhkzyd3 " + "Ok, time still moving forward");
        }
        // The stamp call comes after the branch, so it follows the printed clock line.
        TraceLogger.stamp("rduzkd3_1693364399821");
    }

    public Date createTimestamp() {
        Date d = new Date();
        return d;
    }

    public void printSecondBanner() {
        System.out.println("sfmsnj9 " + "sfmsnj9");
    }

    public void printFailureWithMark() {
        // Here the stamp call comes first, before the "Failed" line is printed.
        TraceLogger.stamp("jxhmjd3_1693364399821");
        try {
            System.out.println("solpbi8 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Date createStamp() {
        Date d = new Date();
        return d;

    }
}
