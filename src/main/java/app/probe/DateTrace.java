/*
 * Runs a fixed list of console probes when built, calling each public method once from the
 * constructor. Four methods print the running sums of 0 to 8, and two return a new Date. The
 * others print a marker, print failure lines or check the clock. Some surround or follow their
 * work with TraceLogger tag calls, and no state links one call to the next.
 */
package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

public class DateTrace {
    public DateTrace() {
        // Runs first, so its pair of recordTag calls precedes all console output.
        createDateWrapped();
        printMarker();
        createDateTraced();
        printFailure();
        sumIndices();
        sumTotals();
        printFailureTraced();
        checkClockProgress();
        sumRange();
        sumValues();
    }

    public void printMarker() {
        System.out.println("azainb1 azainb1");
    }

    public void printFailure() {
        try {
            System.out.println("fhhmfd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Date is taken before the markTag call, so it reflects the moment just before tagging.
     */
    public Date createDateTraced() {
        Date date = new Date();
        TraceLogger.markTag("asodzd3_1693364399590");
        return date;
    }

    public void sumValues() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    public void sumIndices() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    /**
     * One tag is recorded on both sides of the Date creation, enclosing it.
     */
    public Date createDateWrapped() {
        TraceLogger.recordTag("mcyfkb1_1693364399590");
        Date date = new Date();
        TraceLogger.recordTag("mcyfkb1_1693364399590");
        return date;
    }

    public void sumRange() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    public void sumTotals() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    /**
     * The tag is recorded only before the guarded print; no closing call follows it.
     */
    public void printFailureTraced() {
        TraceLogger.recordTag("jrakab1_1693364399590");
        try {
            System.out.println("zmbgmg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockProgress() {
        long start = System.currentTimeMillis();
        // The first branch needs the clock to go backwards between reads, as when the system clock
        // is set back.
        if (System.currentTimeMillis() < start) {
            System.out.println("zxaemh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("zxaemh7 Time stood still!");
        } else {
            System.out.println("zxaemh7 Ok, time still moving forward");
        }
    }
}
