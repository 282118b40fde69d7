/*
 * Building a TracePlanI runs ten steps in a fixed order, printing running sums and tagged lines
 * and sending fixed identifiers to TraceLogger. The class keeps no fields, so steps do not depend
 * on one another and only their order shapes the output. Three steps return Dates from the current
 * clock, two of them alongside logger calls.
 */
package app.diagnostics6;

import java.util.Date;
import app.trace.TraceLogger;

public class TracePlanI {

    public TracePlanI() {
        printRunningSumAlt();
        checkClock();
        sendAroundCurrentDate();
        printRunningSum();
        printFailureOne();
        printFailureTwo();
        currentTimestamp();
        sendAndPrintSumAlt();
        sendAndCurrentDate();
        printEchoFirst();
    }

    /**
     * Prints running totals as i goes 0..8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void printRunningSum() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    public void printFailureOne() {
        try {
            System.out.println("hxsuxe4 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * The Date is taken first; recordMarker and then recordEnd follow before it is returned.
     */
    public Date sendAndCurrentDate() {
        Date date = new Date();
        TraceLogger.recordMarker("tqedid3_1693364399534");
        TraceLogger.recordEnd("owlnvc2_1693364399534");
        return date;
    }

    public void printFailureTwo() {
        try {
            System.out.println("knernf5 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * recordEvent then recordMarker run before the loop prints the same nine totals, ending at 36.
     */
    public void sendAndPrintSumAlt() {
        TraceLogger.recordEvent("cvwqqa0_1693364399534");
        TraceLogger.recordMarker("owbwpd3_1693364399534");
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    /**
     * Compares later readings with start; the same millisecond prints the still message, a later
     * time the forward message.
     */
    public void checkClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("ogjvlb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("ogjvlb1 Time stood still!");
        } else {
            System.out.println("ogjvlb1 Ok, time still moving forward");
        }
    }

    public void printEchoFirst() {
        System.out.println("sieurj9 sieurj9");
    }

    public Date currentTimestamp() {
        Date date = new Date();
        return date;
    }

    /**
     * The same marker identifier is sent just before and just after the Date is created, so the
     * logger calls bracket that moment.
     */
    public Date sendAroundCurrentDate() {
        TraceLogger.recordMarker("zalrsd3_1693364399534");
        Date date = new Date();
        TraceLogger.recordMarker("zalrsd3_1693364399534");
        return date;
    }

    public void printRunningSumAlt() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }
}
