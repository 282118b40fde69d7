/*
 * Runs a fixed sequence of console probes when constructed. Three methods read the wall clock and
 * report its direction, two print running sums, three print tagged failure lines, one prints a
 * marker, and one returns the current Date. Four of these methods also make TraceLogger tag calls,
 * some before their work and some after it. Nothing is stored between calls, so the constructor's
 * call order is the only order the output follows.
 */
package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockLogger{
    /**
     * Every method below is called once, and this order fixes the sequence of console lines and
     * tag calls.
     */
    public ClockLogger() {
        checkClockProgress();
        printFailureFirst();
        sumAfterTrace();
        printFailureSecond();
        checkClockOrder();
        printFailureThird();
        currentDate();
        checkClockTraced();
        printMarker();
        sumThenTrace();
    }

    /**
     * Both tag calls run before the clock is read, so any time they take falls before start is
     * taken.
     */
    public void checkClockTraced() {
        TraceLogger.logTag("vcemya0_1693364399566");
        TraceLogger.markTag("bafnfd3_1693364399566");
        long start = System.currentTimeMillis();
        // The else-if reads the clock again, so it may compare a later reading than the first test
        // did.
        if (System.currentTimeMillis() < start) {
            System.out.println("asryhh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("asryhh7 Time stood still!");
        } else {
            System.out.println("asryhh7 Ok, time still moving forward");
        }
    }

    public void sumAfterTrace() {
        // The tag is recorded before the loop, so it comes ahead of all nine running totals.
        TraceLogger.recordTag("rilgjb1_1693364399566");
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    public void checkClockOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("eaidfe4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("eaidfe4 Time stood still!");
        } else {
            System.out.println("eaidfe4 Ok, time still moving forward");
        }
    }

    /**
     * Returns a fresh Date for the current instant; the constructor ignores the result.
     */
    public Date currentDate() {
        return new Date();
    }

    public void printMarker() {
        System.out.println("hkcffi8 hkcffi8");
    }

    /**
     * Prints the running totals 0, 1, 3, up to 36 for steps 0 to 8. The two tag calls come only
     * after the loop ends, so they follow the last total.
     */
    public void sumThenTrace() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
        TraceLogger.traceTag("pvuprc2_1693364399566");
        TraceLogger.logTag("hvzxca0_1693364399566");
    }

    /**
     * The verdict depends only on readings taken inside this method, not on any earlier probe.
     */
    public void checkClockProgress() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("spldna0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("spldna0 Time stood still!");
        } else {
            System.out.println("spldna0 Ok, time still moving forward");
        }
    }

    public void printFailureFirst() {
        try {
            System.out.println("vynicb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureSecond() {
        try {
            System.out.println("wrkgpd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureThird() {
        try {
            System.out.println("wwmhlf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
