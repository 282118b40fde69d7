/*
 * Runs ten probes on construction. These are a "Failed" line bracketed by track, a clock check
 * followed by note, a banner, four bare Dates, a running-sum loop followed by record, a plain
 * loop, and a second "Failed" line. The class holds no fields, so each method works alone and the
 * constructor's order fixes the printed output.
 */
package app.probe;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeTask {

    /**
     * The tagged failure and clock check run first, so their TraceLogger calls precede most
     * printed lines.
     */
    public ProbeTask() {
        reportFailureMarked();
        checkClockMarked();
        printBannerA();
        timestampNow();
        currentDate();
        accumulateMarked();
        timestampEarlier();
        accumulateTotalsA();
        reportFailureA();
        timestampLater();
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * Nine iterations add 0 through 8, printing 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void accumulateTotalsA() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public Date timestampNow() {
        return new Date();
    }

    public void printBannerA() {
        System.out.println("gvhefc2 gvhefc2");
    }

    public Date timestampLater() {
        return new Date();
    }

    public void reportFailureA() {
        try {
            System.out.println("jpqzxi8 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date timestampEarlier() {
        return new Date();
    }

    public void accumulateMarked() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }
        // record runs after the loop, so it follows the final sum of 36.
        TraceLogger.record("nxtxwb1_1693364399554");
    }

    public void checkClockMarked() {
        long epoch = System.currentTimeMillis();
        // epoch is the first read, and each test takes another read. Equality on the third read
        // prints "stood still", and otherwise "moving forward" prints unless a read fell before
        // epoch.
        if (System.currentTimeMillis() < epoch) {
            System.out.println("yfttfb1 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("yfttfb1 Time stood still!");
        }
        else {
            System.out.println("yfttfb1 Ok, time still moving forward");
        }
        // note runs after the if/else chain, whichever line printed.
        TraceLogger.note("xjbroc2_1693364399554");
    }

    public void reportFailureMarked() {
        // track with the same tag runs before the try and after the try/catch completes.
        TraceLogger.track("odbdld3_1693364399554");
        try {
            System.out.println("zyxjxa0 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.track("odbdld3_1693364399554");
    }

}
