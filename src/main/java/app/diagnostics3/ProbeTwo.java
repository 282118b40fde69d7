/*
 * Creating the class runs ten console probes in order. They are two marker lines, two failure
 * lines, one running-sum loop, four clock-ordering checks and one discarded Date capture. Fixed
 * strings are passed to TraceLogger through track and record. No fields exist, so nothing carries
 * from one step to the next. Output and trace order depend only on the constructor's list.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeTwo {

    public ProbeTwo() {
        printMarkerTwo();
        reportFailure();
        runSumAndLog();
        printMarker();
        checkClock();
        getSnapshotTime();
        checkClockLater();
        checkClockAndVerify();
        checkClockAndVerifyLater();
        reportFailureAgain();
    }

    public Date getSnapshotTime() {
        return new Date();
    }


    public void reportFailure() {
        // A thrown exception is caught and its stack trace printed, so construction continues to
        // runSumAndLog.
        try {
            System.out.println("fqgadb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void checkClock() {
        // After start, each branch condition takes its own reading. A later time gives the forward
        // message, the same millisecond gives 'stood still', and an earlier one gives the first.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("jmyyve4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("jmyyve4 Time stood still!");
        } else {
            System.out.println("jmyyve4 Ok, time still moving forward");
        }
    }

    public void reportFailureAgain() {
        try {
            System.out.println("noigdj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarker() {
        System.out.println("oiuyrd3 oiuyrd3");
    }

    public void runSumAndLog() {
        TraceLogger.track("nccrvd3_1693364399910");
        int sum = 0;

        // Totals printed are 0, 1, 3, 6, 10, 15, 21, 28, 36, after a track call made before the
        // loop.
        for (int i = 0; i < 9; i++) {
            sum += i ;
            System.out.println(sum + "");
        }
    }

    public void checkClockAndVerify() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("pvbfjh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("pvbfjh7 Time stood still!");
        } else {
            System.out.println("pvbfjh7 Ok, time still moving forward");
        }

        // The record call runs after whichever message printed, so it always follows the clock
        // output.
        TraceLogger.record("bndysa0_1693364399910");
    }

    public void checkClockLater() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("uavssg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("uavssg6 Time stood still!");
        } else {
            System.out.println("uavssg6 Ok, time still moving forward");
        }
    }

    public void printMarkerTwo() {
        System.out.println("ujfxga0 ujfxga0");
    }

    public void checkClockAndVerifyLater() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("uokpti8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("uokpti8 Time stood still!");
        } else {
            System.out.println("uokpti8 Ok, time still moving forward");
        }

        // As in checkClockAndVerify, recording happens only after the branch has printed its line.
        TraceLogger.record("bmkefa0_1693364399910");
    }

}
