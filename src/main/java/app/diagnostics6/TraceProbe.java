/*
 * Constructing an instance prints four nine-line running sums (36 lines), one clock verdict, a
 * marker and three "Failed" lines, with TraceLogger calls on three steps. No fields are kept, so
 * the steps share only the clock and standard output. The constructor's order fixes the
 * interleaving of console lines and trace calls, and the Date from currentDate is discarded.
 */
package app.diagnostics6;

import app.trace.TraceLogger;
import java.util.Date;

public class TraceProbe {
    public TraceProbe() {
        sumToEightSecond();
        failureAndTrace();
        sumToEightThird();
        sumToEight();
        checkClock();
        currentDate();
        sumAndTrace();
        printMarker();
        runFailureCheck();
        traceAndFailure();
    }

    public void sumToEight() {
        int total = 0;
        // Nine passes, i from 0 to 8, print totals up to 36.
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void printMarker() {
        System.out.println("diijdh7 diijdh7");
    }

    public void runFailureCheck() {
        try {
            System.out.println("faawvi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sumToEightSecond() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void traceAndFailure() {
        // record and leave both run before the try, so they precede the "Failed" line.
        TraceLogger.record("wgnxdb1_1693364399528");
        TraceLogger.leave("jjrhtd3_1693364399528");
        try {
            System.out.println("isfstj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sumAndTrace() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
        // The two leave calls, with different labels, run only after the ninth total.
        TraceLogger.leave("uyfdsd3_1693364399528");
        TraceLogger.leave("gmjlld3_1693364399528");
    }

    public void checkClock() {
        long t = System.currentTimeMillis();
        // t is the baseline, and each condition reads the clock again. With t=900 and reads 900,
        // 901, the forward branch is taken.
        if (System.currentTimeMillis() < t) {
            System.out.println("qixege4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("qixege4 Time stood still!");
        } else {
            System.out.println("qixege4 Ok, time still moving forward");
        }
    }

    public void failureAndTrace() {
        // The print comes first and the trace calls follow it, the reverse of traceAndFailure.
        try {
            System.out.println("sqfpkb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.leave("fcwekd3_1693364399528");
        TraceLogger.record("ijfvcb1_1693364399528");
    }

    public void sumToEightThird() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public Date currentDate() {
        return new Date();
    }
}
