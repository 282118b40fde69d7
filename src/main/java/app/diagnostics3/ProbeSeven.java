/*
 * Constructing the class runs ten console steps in a set order. They are three clock-ordering
 * checks, three running-sum loops, two failure lines and two marker lines. Fixed strings are
 * passed to TraceLogger through record and track. No fields hold anything between steps; each
 * method prints independently, so only the constructor's ordering shapes the output.
 */
package app.diagnostics3;

import app.trace.TraceLogger;

public class ProbeSeven {

    public ProbeSeven() {
        checkClockOne();
        reportFailure();
        verifyAndSum();
        checkClockTwo();
        printMarkerOne();
        checkClockThree();
        reportFailureAndVerify();
        printSum();
        printMarkerTwo();
        printSumAndVerify();
    }

    public void checkClockOne() {
        // Start holds one reading, and each condition reads the clock again. A later reading
        // selects the forward message, the same millisecond selects 'stood still', and an earlier
        // one, which needs a clock set back, selects the first.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("bdmtga0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("bdmtga0 Time stood still!");
        } else {
            System.out.println("bdmtga0 Ok, time still moving forward");
        }
    }

    public void printSumAndVerify() {
        int sum = 0;

        // Totals printed are 0, 1, 3, 6, 10, 15, 21, 28, 36. The record call follows the whole
        // loop.
        for (int i = 0; i < 9; i++) {
            sum += i ;
            System.out.println(sum + "");
        }

        TraceLogger.record("svtyna0_1693364399838");
    }

    public void verifyAndSum() {
        // Both trace calls happen before any total is printed, the reverse of printSumAndVerify
        // where tracing follows the loop.
        TraceLogger.record("ziawca0_1693364399838");
        TraceLogger.track("ctnnxd3_1693364399838");
        int sum = 0;

        for (int i = 0; i < 9; i++) {
            sum += i ;
            System.out.println(sum + "");
        }
    }

    public void checkClockTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("edcugd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("edcugd3 Time stood still!");
        } else {
            System.out.println("edcugd3 Ok, time still moving forward");
        }
    }

    public void printMarkerOne() {
        System.out.println("egdzme4 egdzme4");
    }

    public void checkClockThree() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("hijcqf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("hijcqf5 Time stood still!");
        } else {
            System.out.println("hijcqf5 Ok, time still moving forward");
        }
    }

    public void reportFailureAndVerify() {
        // Tracing comes first, so both calls complete even if the print throws and the catch block
        // prints a stack trace.
        TraceLogger.track("xswzyd3_1693364399838");
        TraceLogger.record("woifua0_1693364399838");
        try {
            System.out.println("qydswg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarkerTwo() {
        System.out.println("xyljui8 xyljui8");
    }


    public void reportFailure() {
        try {
            System.out.println("ymbieb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void printSum() {
        int sum = 0;

        for (int i = 0; i < 9; i++) {
            // Running total after adding each of 0 to 8, ending at 36.
            sum += i ;
            System.out.println(sum + "");
        }
    }

}
