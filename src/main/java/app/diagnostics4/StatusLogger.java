/*
 * Runs ten steps from its constructor in a fixed order, with no fields. Five loops print running
 * totals of 0 through 8, one of them after a recordEvent call. Two marker methods print fixed
 * text, one after a start and a step call and one before an event and an end call. The methods
 * also include a clock comparison, a failure print in a try block and a Date the constructor
 * discards.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class StatusLogger {
    public StatusLogger() {

        // Five of these steps print the same nine totals, so the output repeats that run in
        // constructor order.
        sumRange();
        printMarkerAfterTraces();
        sumRangeB();
        reportClock();


        sumRangeD();

        printMarkerBeforeTraces();

createDate();
sumRangeC();
printFailure();
sumRangeWithEventTrace();


    }

    public void sumRangeWithEventTrace() {
        // The event call precedes the loop, so it comes before the nine totals.
        TraceLogger.recordEvent("ibxwdc2_1693364399389");
        int total = 0;

        for (int i = 0; i < 0x9; i++) {
            total += i;
            System.out.println("" + total);
        }
    }

    public Date createDate() {
        return new Date();
    }

    public void sumRange() {
        int total = 0;

        // 0x9 is nine: prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int idx = 0; idx < 0x9; idx++) {
            total += idx;
            System.out.println("" + total);
        }
    }

    public void sumRangeB() {
        int accum = 0;

        for (int n = 0; n < 9; n++) {
            accum += n;
            System.out.println("" + accum);
        }
    }

    public void printMarkerAfterTraces() {
        // recordStart then recordStep, with different keys, both run before the marker text
        // prints.
        TraceLogger.recordStart("akwcma0_1693364399389");

        TraceLogger.recordStep("uhgdmb1_1693364399389");
        System.out.println("oszdvb1 oszdvb1");
    }

    public void sumRangeC() {
        int runningAcc = 0;

        for (int n = 0; n < 9; n++) {
            runningAcc += n;
            System.out.println("" + runningAcc);
        }
    }

    public void printMarkerBeforeTraces() {
        // The text prints first, followed by recordEvent and then recordEnd.
        System.out.println("sjsznf5 sjsznf5");
        TraceLogger.recordEvent("bhjxnc2_1693364399389");
        TraceLogger.recordEnd("nlzcud3_1693364399389");
    }

    public void printFailure() {
        try {
            System.out.println("tdoaoi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportClock() {

        // left is read once; each test makes a fresh read, so the chosen line comes from two later
        // readings.
        long left = System.currentTimeMillis();
        if (System.currentTimeMillis() < left) {
            System.out.println("uijwld3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == left) {
            System.out.println("uijwld3 Time stood still!");
        } else {
            System.out.println("uijwld3 Ok, time still moving forward");
        }
    }

    public void sumRangeD() {
        int total = 0;

        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println("" + total);
        }
    }
}
