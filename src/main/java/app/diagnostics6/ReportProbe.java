/*
 * Constructing an instance prints a Date-free series of clock verdicts, running sums, "Failed"
 * lines and a marker, and passes labels to TraceLogger. No fields are kept, so the steps share
 * only the clock and standard output. The constructor's order sets the sequence: two clock checks
 * and two sum loops, with the trace-bracketed clock check running last. The Date from currentDate
 * is discarded.
 */
package app.diagnostics6;

import app.trace.TraceLogger;
import java.util.Date;

public class ReportProbe {
    public ReportProbe() {
        currentDate();
        checkClockSecond();
        sumToEight();
        runFailureCheckSecond();
        printMarker();
        traceAndFailure();
        runFailureCheck();
        sumAndTrace();
        checkClock();
        traceAndCheckClock();
    }

    public void traceAndCheckClock() {
        // enter gets the same label before and after the clock check, so the verdict line falls
        // between the two calls.
        TraceLogger.enter("kneauc2_1693364399525");
        long t = System.currentTimeMillis();
        // Each condition takes its own clock reading. With t=2000 and later reads 2000 and 2001,
        // neither test holds and the forward message prints.
        if (System.currentTimeMillis() < t) {
            System.out.println("asuuyj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("asuuyj9 Time stood still!");
        } else {
            System.out.println("asuuyj9 Ok, time still moving forward");
        }
        TraceLogger.enter("kneauc2_1693364399525");
    }

    public void traceAndFailure() {
        // Both trace calls come before the try, so they precede the "Failed" line.
        TraceLogger.mark("ltzkna0_1693364399525");
        TraceLogger.record("heekqb1_1693364399525");
        try {
            System.out.println("drzymf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarker() {
        System.out.println("fwasie4 fwasie4");
    }

    public void runFailureCheck() {
        try {
            System.out.println("lgwpkg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void sumAndTrace() {
        int total = 0;
        // i from 0 to 8 yields totals 0, 1, 3, 6, 10, 15, 21, 28, 36. record and leave follow only
        // after the ninth line.
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
        TraceLogger.record("qamdeb1_1693364399525");
        TraceLogger.leave("icvofd3_1693364399525");
    }

    public void runFailureCheckSecond() {
        try {
            System.out.println("sfuqcd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClock() {
        // t is the first reading, and each comparison fetches a new one.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("uznkgi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("uznkgi8 Time stood still!");
        } else {
            System.out.println("uznkgi8 Ok, time still moving forward");
        }
    }

    public void checkClockSecond() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("wcrfbb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("wcrfbb1 Time stood still!");
        } else {
            System.out.println("wcrfbb1 Ok, time still moving forward");
        }
    }

    public void sumToEight() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }
}
