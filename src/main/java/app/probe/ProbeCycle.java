/*
 * Runs ten probes on construction. Three print a fixed "Failed" line, one of them followed by note
 * and track. One is a clock-ordering check, and two are plain running-sum loops. A third loop is
 * preceded by note and track, a Date stamp is followed by track and note, and one bare Date is
 * created. The class keeps no state, and the constructor discards every returned Date, so only the
 * printed lines and the order of TraceLogger calls are observable.
 */
package app.probe;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeCycle {

    public ProbeCycle() {
        accumulateTotalsB();
        reportFailureB();
        stampMarked();
        reportFailureC();
        checkClockA();
        reportFailureMarked();
        currentDate();
        accumulateTotalsA();
        accumulateMarked();
        reportFailureA();
    }

    public void checkClockA() {
        // epoch comes from the first read, and each test takes its own fresh read. If the < test's
        // read is later and the == test's read equals epoch, "stood still" prints, even though
        // time moved between reads.
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("bhtike4 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("bhtike4 Time stood still!");
        }
        else {
            System.out.println("bhtike4 Ok, time still moving forward");
        }

    }

    public void reportFailureA() {
        try {
            System.out.println("cwhahj9 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFailureB() {
        try {
            System.out.println("djuzxb1 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nine iterations add 0 through 8 in turn, printing 0, 1, 3, 6, 10, 15, 21, 28, 36. The
     * largest value is 36, far inside int range.
     */
    public void accumulateTotalsA() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public void accumulateMarked() {
        // Both TraceLogger calls run before the loop, so they happen before any of the nine sums
        // are printed.
        TraceLogger.note("wmzphc2_1693364399583");
        TraceLogger.track("wltged3_1693364399583");
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public Date stampMarked() {
        // The Date is captured first, then track and note run, and the earlier timestamp is
        // returned.
        Date result = new Date();
        TraceLogger.track("amnuud3_1693364399583");
        TraceLogger.note("ffoazc2_1693364399583");
        return result;
    }

    public void accumulateTotalsB() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public void reportFailureC() {
        try {
            System.out.println("rylnrd3 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFailureMarked() {
        try {
            System.out.println("uxdxyf5 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // note and track follow the try/catch, so they run after the message, whichever path the
        // block takes.
        TraceLogger.note("ipgkbc2_1693364399583");
        TraceLogger.track("cklkad3_1693364399583");
    }

    public Date currentDate() {
        return new Date();
    }

}
