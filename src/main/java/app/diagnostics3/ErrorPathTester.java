/*
 * Exercises print paths from the constructor, which calls every public method once in a fixed
 * order. Two methods print a "Failed" line and then pass labels to TraceLogger. Four clock checks
 * run the same three-way comparison of clock reads, each with its own prefix. Two methods print
 * the running totals 0 to 36. The class imports no Date and keeps no fields.
 */
package app.diagnostics3;

import app.trace.TraceLogger;

public class ErrorPathTester {


    public ErrorPathTester() {
        // The two "Failed" paths run before the first clock check that has no trace label, so
        // their labels come first in the trace.
        this.printFailureWithMarks();
        this.checkClockWithMark();
        this.printFailureAfterMark();
        this.checkClockMonotonic();
        this.printTotalsOnly();
        this.printRunningTotals();
        this.checkClockOrder();
        this.printBanner();
        this.checkClockStable();
        this.printSecondBanner();
    }

    public void printFailureWithMarks() {
        try {
            System.out.println("aeumea0 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // tag runs before stamp, and both run only after the try block has printed its line.
        TraceLogger.tag("wkoaga0_1693364399910");
        TraceLogger.stamp("gxkvdd3_1693364399910");
    }

    public void printFailureAfterMark() {
        try {
            System.out.println("beojac2 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // One label follows the "Failed" line, unlike the two in printFailureWithMarks.
        TraceLogger.tag("eyqdga0_1693364399910");
    }


    public void printRunningTotals() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printBanner() {
        System.out.println("gcvonh7 " + "gcvonh7");
    }

    public void printSecondBanner() {
        System.out.println("iamybj9 " + "iamybj9");
    }

    public void checkClockWithMark() {
        // The stamp call comes before t is read, so its cost does not count toward the clock
        // comparison.
        TraceLogger.stamp("uysnvd3_1693364399910");
        long t = System.currentTimeMillis();
        // For example, with t = 2000 and later reads of 2000 and 2001, the lower test fails, the
        // equal test sees 2001, and the moving-forward line prints.
        if (System.currentTimeMillis() < t) {
            System.out.println("iwvwyb1 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("iwvwyb1 " + "Time stood still!");
        } else {
            System.out.println("iwvwyb1 " + "Ok, time still moving forward");
        }
    }

    public void checkClockStable() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("lomtgi8 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("lomtgi8 " + "Time stood still!");
        } else {
            System.out.println("lomtgi8 " + "Ok, time still moving forward");
        }
    }

    public void checkClockOrder() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("ordxqg6 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("ordxqg6 " + "Time stood still!");
        } else {
            System.out.println("ordxqg6 " + "Ok, time still moving forward");
        }
    }

    public void printTotalsOnly() {
        // printTotalsOnly and printRunningTotals print the same sequence, ending at 36, because
        // each starts again from 0.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockMonotonic() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("upylid3 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("upylid3 " + "Time stood still!");
        } else {
            System.out.println("upylid3 " + "Ok, time still moving forward");
        }
    }
}
