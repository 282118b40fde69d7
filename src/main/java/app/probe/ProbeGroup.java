/*
 * Runs ten probes on construction. Five are clock-ordering checks: four plain, and one preceded by
 * note and mark. Two are running-sum loops, one of them preceded by two note calls. One "Failed"
 * message is preceded by record, and two bare Dates are created. Each clock check prints exactly
 * one of three lines, and each check uses its own prefix, so the output shows which check produced
 * a line. The class keeps no fields, so the checks share nothing but the system clock.
 */
package app.probe;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeGroup {

    /**
     * The clock checks run in the order D, B, C, marked, A, interleaved with the other probes
     * rather than in letter order.
     */
    public ProbeGroup() {
        checkClockD();
        timestampNow();
        accumulateTotalsA();
        accumulateMarked();
        checkClockB();
        reportFailureMarked();
        checkClockC();
        checkClockMarked();
        checkClockA();
        currentDate();
    }

    public void checkClockA() {
        // epoch is the first read, and the < and == tests each read the clock again. With epoch
        // 1000, a second read of 1000 fails the < test. A third read of 1000 then prints "stood
        // still", while 1001 prints "moving forward". The first branch needs the wall clock to be
        // set back between reads.
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("etflgi8 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("etflgi8 Time stood still!");
        }
        else {
            System.out.println("etflgi8 Ok, time still moving forward");
        }

    }

    /**
     * Prints the running sum of 0 through 8, one value per line, ending at 36 after nine lines.
     */
    public void accumulateTotalsA() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public void accumulateMarked() {
        // Two note calls with different tags run before the loop starts, so both precede every
        // printed sum.
        TraceLogger.note("jiqhvc2_1693364399590");
        TraceLogger.note("szztwc2_1693364399590");
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public void checkClockB() {
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("ljcije4 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("ljcije4 Time stood still!");
        }
        else {
            System.out.println("ljcije4 Ok, time still moving forward");
        }

    }

    public void checkClockC() {
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("lrqusg6 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("lrqusg6 Time stood still!");
        }
        else {
            System.out.println("lrqusg6 Ok, time still moving forward");
        }

    }

    public void checkClockMarked() {
        // note and mark run before epoch is read, so their time falls outside the interval the
        // check compares.
        TraceLogger.note("xxhtxc2_1693364399590");
        TraceLogger.mark("nxtera0_1693364399590");
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("nzdezh7 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("nzdezh7 Time stood still!");
        }
        else {
            System.out.println("nzdezh7 Ok, time still moving forward");
        }

    }

    public void reportFailureMarked() {
        // record runs before the try block, so it happens before the "Failed" line is printed.
        TraceLogger.record("poqvqb1_1693364399590");
        try {
            System.out.println("tnmwef5 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new Date at call time. timestampNow does the same, so two calls differ
     * only by elapsed time.
     */
    public Date currentDate() {
        return new Date();
    }

    public Date timestampNow() {
        return new Date();
    }

    public void checkClockD() {
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("ysnyca0 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("ysnyca0 Time stood still!");
        }
        else {
            System.out.println("ysnyca0 Ok, time still moving forward");
        }

    }

}
