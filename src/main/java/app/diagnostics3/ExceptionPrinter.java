/*
 * Prints clock, banner, failure and total lines and builds Date objects from the constructor,
 * which calls every public method once in a fixed order. Three methods pass pairs of fixed labels
 * to TraceLogger, either before the clock reads or after the printed output. Three methods return
 * a new Date for the current time. No fields are shared.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class ExceptionPrinter {


    public ExceptionPrinter() {
        // The clock check with trace labels runs first, so its two logEvent calls are the first
        // trace output of a new instance.
        this.checkClockWithMarks();
        this.createStampDate();
        this.printSecondBanner();
        this.createDate();
        this.checkClockOrder();
        this.createTimestamp();
        this.printFailureWithMarks();
        this.printBanner();
        this.printTotalsWithMarks();
        this.printRunningTotals();
    }


    public void printFailureWithMarks() {
        try {
            System.out.println("bfvecg6 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // stamp then record follow the printed "Failed" line.
        TraceLogger.stamp("uwerad3_1693364399859");
        TraceLogger.record("rdzfic2_1693364399859");
    }

    public void checkClockOrder() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("eljeke4 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("eljeke4 " + "Time stood still!");
        } else {
            System.out.println("eljeke4 " + "Ok, time still moving forward");
        }
    }

    public void printBanner() {
        System.out.println("fmbyoh7 " + "fmbyoh7");
    }

    public void printSecondBanner() {
        System.out.println("fpqtoc2 " + "fpqtoc2");
    }

    public Date createDate() {
        Date d = new Date();
        return d;
    }

    public void checkClockWithMarks() {
        // Both events are logged before t is read, and the three-way comparison then uses only the
        // reads that follow.
        TraceLogger.logEvent("sqgagb1_1693364399859");
        TraceLogger.logEvent("vzjrob1_1693364399859");
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("mxetwa0 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("mxetwa0 " + "Time stood still!");
        } else {
            System.out.println("mxetwa0 " + "Ok, time still moving forward");
        }
    }

    public Date createTimestamp() {
        Date d = new Date();
        return d;
    }

    public void printTotalsWithMarks() {
        // The loop prints 0, 1, 3, 6, 10, 15, 21, 28 and 36 before any label is passed.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        // stamp runs before logEvent, and both run after the last total.
        TraceLogger.stamp("qzrord3_1693364399859");
        TraceLogger.logEvent("ajuehb1_1693364399859");
    }

    public void printRunningTotals() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date createStampDate() {
        // Each call returns a new Date set to the time of the call, in the same way as createDate
        // and createTimestamp.
        Date d = new Date();

        return d;
    }

}
