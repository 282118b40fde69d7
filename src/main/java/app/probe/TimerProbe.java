/*
 * Runs a fixed series of console probes when constructed, calling each public method once in the
 * constructor's order. Four methods read the wall clock twice and print whether it went back,
 * stayed within one millisecond or moved forward. Three print the nine running totals of 0 to 8.
 * Two bracket their work with a pair of identical tag calls, and one sends two different tags
 * before printing its marker. No state is kept between methods.
 */
package app.probe;

import app.trace.TraceLogger;

public class TimerProbe {
    /**
     * Every method below is called once, and this order sets the sequence of console lines and tag
     * calls.
     */
    public TimerProbe() {
        sumIndices();
        checkClockDrift();
        printFailureSecond();
        sumValues();
        checkClockProgress();
        checkClockOrder();
        tracedSum();
        printFailureFirst();
        tracedClockCheck();
        runTraced();
    }

    /**
     * Compares a later clock reading against start. The else-if reads the clock again, so its
     * comparison may use a different reading than the first test.
     */
    public void checkClockProgress() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("bcqbye4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("bcqbye4 Time stood still!");
        } else {
            System.out.println("bcqbye4 Ok, time still moving forward");
        }
    }

    /**
     * One traceTag value is sent before and after the loop, so the totals 0 to 36 fall between the
     * two calls.
     */
    public void tracedSum() {
        TraceLogger.traceTag("mofalc2_1693364399596");
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
        TraceLogger.traceTag("mofalc2_1693364399596");
    }

    /**
     * Both markTag calls use the same tag and surround the clock reads, so tagging time is not
     * part of the measured interval.
     */
    public void tracedClockCheck() {
        TraceLogger.markTag("oatbod3_1693364399596");
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("hkeiui8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("hkeiui8 Time stood still!");
        } else {
            System.out.println("hkeiui8 Ok, time still moving forward");
        }
        TraceLogger.markTag("oatbod3_1693364399596");
    }

    public void printFailureFirst() {
        try {
            System.out.println("klztah7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureSecond() {
        try {
            System.out.println("lpxgrc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The verdict depends only on readings taken here; a clock set back between the reads selects
     * the first branch.
     */
    public void checkClockDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("pqsqob1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("pqsqob1 Time stood still!");
        } else {
            System.out.println("pqsqob1 Ok, time still moving forward");
        }
    }

    public void checkClockOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("rolthf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("rolthf5 Time stood still!");
        } else {
            System.out.println("rolthf5 Ok, time still moving forward");
        }
    }

    public void sumValues() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    /**
     * The two tags go out, logTag before markTag, ahead of the marker line; this runs last in the
     * constructor.
     */
    public void runTraced() {
        TraceLogger.logTag("bsnaaa0_1693364399596");
        TraceLogger.markTag("ehwnid3_1693364399596");
        System.out.println("xemanj9 xemanj9");
    }

    /**
     * Steps 0 to 8 give totals 0, 1, 3, 6, 10, 15, 21, 28, 36, each printed on its own line.
     */
    public void sumIndices() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }
}
