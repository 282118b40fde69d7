/*
 * Prints probe output from the constructor, which calls every public method once in a fixed order.
 * Three "Failed" printers differ in where they call TraceLogger: not at all, before the line, or
 * with a different method. One totals printout passes two labels after its last line. Banners and
 * a clock check print fixed lines under their own prefixes, and createDate returns the current
 * time.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class SequenceLogger {

    public SequenceLogger() {
        this.printTotalsWithMarks();
        this.printBanner();
        this.printSecondBannerCheck();
        this.printFailure();
        this.createDate();
        this.printFailureAfterMark();
        this.checkClockOrder();
        this.printThirdBanner();
        this.printRunningTotals();
        this.printFailureWithMark();
    }

    public void printTotalsWithMarks() {
        // Running sums 0 to 36 print first, and only then are the two labels passed.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        // logEvent is called before record.
        TraceLogger.logEvent("wxgunb1_1693364399909");
        TraceLogger.record("xkqazc2_1693364399909");
    }

    public void printFailureAfterMark() {
        // The record call runs before the try block, so the label comes before the "Failed" line.
        TraceLogger.record("oojedc2_1693364399909");
        try {
            System.out.println("bqvwuf5 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void printFailure() {
        try {
            System.out.println("cvnlxd3 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void printFailureWithMark() {
        // logEvent comes before the printed line, as the record call does in
        // printFailureAfterMark.
        TraceLogger.logEvent("lauihb1_1693364399909");
        try {
            System.out.println("dofbfj9 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void printBanner() {
        System.out.println("pspitb1 " + "pspitb1");
    }

    public void printThirdBanner() {
        System.out.println("tygqmh7 " + "tygqmh7");
    }

    public void checkClockOrder() {
        long t = System.currentTimeMillis();
        // The comparison reads the clock up to three times after t; reads within t's millisecond
        // print the standing-still line.
        if (System.currentTimeMillis() < t) {
            System.out.println("vykzyg6 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("vykzyg6 " + "Time stood still!");
        } else {
            System.out.println("vykzyg6 " + "Ok, time still moving forward");
        }
    }

    public void printSecondBannerCheck() {
        System.out.println("wzqvtc2 " + "wzqvtc2");
    }

    public void printRunningTotals() {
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
}
