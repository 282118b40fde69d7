/*
 * Runs a fixed sequence of console probes when the object is constructed. There are three
 * identical running-sum loops, three fixed "Failed" messages and three Date stamps, two of which
 * are paired with a TraceLogger call. It also runs one clock-ordering check bracketed by
 * TraceLogger.mark. The class holds no fields, so each method stands alone and can be called again
 * in any order. The constructor's call order only fixes the order of printed lines and TraceLogger
 * calls.
 */
package app.probe;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeBatch {

    /**
     * The Dates returned by the stamp methods are not kept, so constructing the object matters
     * only for what it prints and passes to TraceLogger.
     */
    public ProbeBatch() {
        accumulateTotalsC();
        accumulateTotalsB();
        stampMarked();
        reportFailureB();
        currentDate();
        accumulateTotalsA();
        stampCopy();
        reportFailureC();
        reportFailureA();
        verifyClockMarked();
    }

    /**
     * Prints the running sum of 0 through 8, one value per line: 0, 1, 3, 6, 10, 15, 21, 28, 36.
     * accumulateTotalsB and accumulateTotalsC print the same nine lines.
     */
    public void accumulateTotalsA() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public Date currentDate() {
        return new Date();
    }

    public Date stampMarked() {
        // track runs before the Date is built, so the returned time is taken after the logging
        // call returns. stampCopy builds its Date first instead.
        TraceLogger.track("cdqbtd3_1693364399563");
        return new Date();
    }

    public void accumulateTotalsB() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public void reportFailureA() {
        try {
            System.out.println("kicgki8 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date stampCopy() {
        Date result = new Date();
        TraceLogger.record("hoykwb1_1693364399563");
        return result;
    }

    public void reportFailureB() {
        try {
            System.out.println("pawkdd3 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void accumulateTotalsC() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public void verifyClockMarked() {
        TraceLogger.mark("edxqaa0_1693364399563");
        // The first read fixes epoch, and the < and == tests each take a fresh read. If epoch is
        // 1000 and the second read is also 1000, the third read decides: 1000 gives "stood still",
        // and 1001 gives "moving forward". The first branch is reachable only if the wall clock is
        // set back between reads.
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("xlqcrj9 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("xlqcrj9 Time stood still!");
        }
        else {
            System.out.println("xlqcrj9 Ok, time still moving forward");
        }
        TraceLogger.mark("edxqaa0_1693364399563");
    }

    public void reportFailureC() {
        try {
            System.out.println("zrlzyh7 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
