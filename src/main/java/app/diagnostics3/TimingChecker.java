/*
 * Runs timing probes from the constructor, which calls every public method once in a fixed order.
 * Two clock checks compare a start read with later reads and print one of three lines. Trace
 * labels bracket the marked totals printout, follow the start banner, and precede the footer. The
 * two Date methods return the time of their call, and no fields are shared.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class TimingChecker {

    /**
     * The start banner and its tag come first, so that tag is the first trace label of a new
     * instance.
     */
    public TimingChecker() {
        this.printStartBanner();
        this.checkClockStable();
        this.printFailure();
        this.printRunningTotals();
        this.printTotalsWithMarkers();
        this.checkClockOrder();
        this.createDate();
        this.printBanner();
        this.printFooter();
        this.createTimestamp();
    }

    public void printFailure() {
        try {
            System.out.println("dcbrvc2 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Date createDate() {
        return new Date();
    }

    public void checkClockOrder() {
        long start = System.currentTimeMillis();
        // Both tests read the clock afresh, so they compare start with two later reads; reads within
        // one millisecond give the equal case.
        if (System.currentTimeMillis() < start) {
            System.out.println("haczif5 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("haczif5 " + "Time stood still!");
        } else {
            System.out.println("haczif5 " + "Ok, time still moving forward");
        }
    }

    public Date createTimestamp() {
        return new Date();
    }

    public void checkClockStable() {
        long start = System.currentTimeMillis();
        // Same three-way test as checkClockOrder, with its own prefix so the two results can be
        // told apart.
        if (System.currentTimeMillis() < start) {
            System.out.println("rgiqfb1 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("rgiqfb1 " + "Time stood still!");
        } else {
            System.out.println("rgiqfb1 " + "Ok, time still moving forward");
        }
    }

    public void printBanner() {
        System.out.println("snjrah7 " + "snjrah7");
    }

    public void printFooter() {
        // Both record calls run before the footer line is printed.
        TraceLogger.record("kcrsfc2_1693364399821");
        TraceLogger.record("xzxayc2_1693364399821");
        System.out.println("spxfki8 " + "spxfki8");
    }

    public void printTotalsWithMarkers() {
        // The same label is tagged before and after the totals, so the nine sums from 0 to 36 sit
        // between the two calls.
        TraceLogger.tag("wwvzla0_1693364399821");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        TraceLogger.tag("wwvzla0_1693364399821");
    }

    public void printStartBanner() {
        System.out.println("xhbepa0 " + "xhbepa0");
        // The tag follows the banner line rather than preceding it.
        TraceLogger.tag("kgreba0_1693364399821");
    }


    public void printRunningTotals() {
        // sum starts from 0 on each call, so this printout matches the marked one without its
        // labels.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
}
