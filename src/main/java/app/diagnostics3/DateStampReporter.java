/*
 * Prints probe output and creates Date objects from the constructor, which calls every public
 * method once in a fixed order. Three clock checks run the same three-way comparison, each
 * printing under its own prefix. Two Date-returning methods also make one TraceLogger call after
 * taking the time, and the totals printout is preceded by a tag. The methods keep no shared state.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class DateStampReporter {


    public DateStampReporter() {
        this.printFailure();
        this.printTotalsWithMarker();
        this.printBanner();
        this.createLoggedDate();
        this.checkClockMonotonic();
        this.printSecondBanner();
        this.createDate();
        this.checkClockStable();
        this.createDateAndRecord();
        this.checkClockOrder();
    }

    public void printBanner() {
        System.out.println("ewcuoc2 " + "ewcuoc2");
    }

    public Date createLoggedDate() {
        // The Date is built before the stamp call, so the returned time is no later than that
        // call.
        Date d = new Date();
        TraceLogger.stamp("cuyhrd3_1693364399911");
        return d;
    }

    public void checkClockOrder() {
        long t = System.currentTimeMillis();
        // If a fresh read is lower than t, the clock went back; otherwise the equal branch reads
        // the clock again. For example, t = 500, then reads of 500 and 500, prints the
        // standing-still line.
        if (System.currentTimeMillis() < t) {
            System.out.println("netecj9 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("netecj9 " + "Time stood still!");
        } else {
            System.out.println("netecj9 " + "Ok, time still moving forward");
        }
    }

    public Date createDateAndRecord() {
        // The time is captured first, and logEvent runs only after it.
        Date d = new Date();
        TraceLogger.logEvent("qcctsb1_1693364399911");
        return d;
    }

    public void printTotalsWithMarker() {
        // The tag comes before the loop, which prints the sums from 0 up to 36.
        TraceLogger.tag("yeuvwa0_1693364399911");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date createDate() {
        Date d = new Date();
        return d;
    }

    public void printSecondBanner() {
        System.out.println("tpcbif5 " + "tpcbif5");
    }

    public void printFailure() {
        try {
            System.out.println("txjhla0 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void checkClockStable() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("wpbjnh7 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("wpbjnh7 " + "Time stood still!");
        } else {
            System.out.println("wpbjnh7 " + "Ok, time still moving forward");
        }
    }


    public void checkClockMonotonic() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("wztude4 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("wztude4 " + "Time stood still!");
        } else {
            System.out.println("wztude4 " + "Ok, time still moving forward");
        }
    }
}
