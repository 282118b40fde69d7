/*
 * Runs ten probes on construction. These are a running-sum loop bracketed by note, a plain loop,
 * and a "Failed" line bracketed by track. There are also two plain "Failed" lines, two
 * clock-ordering checks, a banner, a bare Date, and a Date stamp followed by record and note. The
 * class keeps no state, and the constructor discards returned Dates, so output order is fixed only
 * by the constructor's call sequence.
 */
package app.probe;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeSession {

    /**
     * The two tagged methods run first, so their TraceLogger calls precede all plain output.
     */
    public ProbeSession() {
        accumulateMarked();
        reportFailureMarked();
        reportFailureA();
        currentDate();
        reportFailureB();
        accumulateTotalsA();
        checkClockB();
        checkClockA();
        printBannerA();
        stampMarked();
    }

    public void accumulateMarked() {
        // The same tag goes to note before and after the loop, bracketing its nine printed sums.
        TraceLogger.note("kjlwdc2_1693364399557");
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }
        TraceLogger.note("kjlwdc2_1693364399557");
    }

    public void accumulateTotalsA() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public void checkClockA() {
        // epoch is taken first, and each test takes a fresh read. A second read later than epoch
        // skips the first branch, and the third read then picks "stood still" only if it equals
        // epoch.
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("fxcuoh7 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("fxcuoh7 Time stood still!");
        }
        else {
            System.out.println("fxcuoh7 Ok, time still moving forward");
        }

    }

    public Date stampMarked() {
        // The Date is captured before record and note run, so the returned time precedes both
        // calls.
        Date result = new Date();
        TraceLogger.record("bssgpb1_1693364399557");
        TraceLogger.note("izvpxc2_1693364399557");
        return result;
    }

    public Date currentDate() {
        return new Date();
    }

    public void checkClockB() {
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("lbbucg6 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("lbbucg6 Time stood still!");
        }
        else {
            System.out.println("lbbucg6 Ok, time still moving forward");
        }

    }

    public void reportFailureA() {
        try {
            System.out.println("mjorzc2 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFailureB() {
        try {
            System.out.println("phwpwe4 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBannerA() {
        System.out.println("qrfmqi8 qrfmqi8");
    }

    public void reportFailureMarked() {
        // track with the same tag runs before the try block and again after the try/catch
        // completes, bracketing the printed line.
        TraceLogger.track("qgadzd3_1693364399557");
        try {
            System.out.println("vwusxb1 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.track("qgadzd3_1693364399557");
    }

}
