/*
 * Runs ten probes on construction. These are a plain running-sum loop and one preceded by mark and
 * record, a banner, and a second banner followed by track. There is also a clock check bracketed
 * by record and a plain clock check, three bare Dates, and a "Failed" line. No fields are kept, so
 * the printed lines and TraceLogger calls follow the constructor's order exactly.
 */
package app.probe;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeSequence {

    /**
     * The tagged banner runs last, so its track call is the final TraceLogger call of
     * construction.
     */
    public ProbeSequence() {
        accumulateTotalsA();
        accumulateMarked();
        printBannerA();
        currentDate();
        checkClockMarked();
        checkClockA();
        timestampNow();
        reportFailureA();
        timestampLater();
        printBannerMarked();
    }

    /**
     * Nine iterations add 0 through 8, printing running totals from 0 up to 36.
     */
    public void accumulateTotalsA() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public void printBannerMarked() {
        // The tag line is printed first, and track runs only after println returns.
        System.out.println("ezgynj9 ezgynj9");
        TraceLogger.track("zrhswd3_1693364399549");
    }

    public Date currentDate() {
        return new Date();
    }

    public Date timestampNow() {
        return new Date();
    }

    public void printBannerA() {
        System.out.println("mefwzc2 mefwzc2");
    }

    public void reportFailureA() {
        try {
            System.out.println("rswseh7 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void accumulateMarked() {
        // mark and record, with different tags, both run before the loop, so they precede all nine
        // sums.
        TraceLogger.mark("eptoja0_1693364399549");
        TraceLogger.record("tqpkob1_1693364399549");
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public void checkClockMarked() {
        // record with the same tag runs before epoch is read and after the chosen line prints,
        // bracketing the check.
        TraceLogger.record("gveetb1_1693364399549");
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("wcirge4 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("wcirge4 Time stood still!");
        }
        else {
            System.out.println("wcirge4 Ok, time still moving forward");
        }
        TraceLogger.record("gveetb1_1693364399549");
    }

    public void checkClockA() {
        // epoch is the first read, and the < and == tests each read the clock again. A second read
        // earlier than epoch is possible only if the wall clock is set back, and equality is
        // judged on the third read.
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("ytgsrf5 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("ytgsrf5 Time stood still!");
        }
        else {
            System.out.println("ytgsrf5 Ok, time still moving forward");
        }

    }

    public Date timestampLater() {
        return new Date();
    }

}
