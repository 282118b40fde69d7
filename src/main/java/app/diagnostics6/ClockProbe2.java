/*
 * Building an instance runs a fixed series of console and trace probes from the constructor. The
 * output is clock-comparison verdicts, a marker line, a "Failed" line and a running sum, and label
 * strings are passed to TraceLogger. No fields are kept, so the steps share only the system clock
 * and standard output. The constructor's call order fixes the order of printed lines and trace
 * calls.
 */
package app.diagnostics6;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockProbe2 {
    /**
     * Every return value, including the Date objects, is discarded, so reordering these calls
     * changes only the order of output and TraceLogger calls.
     */
    public ClockProbe2() {
        checkClockSecond();
        printMarker();
        checkClockFirst();
        traceAndDateSecond();
        runFailureCheck();
        traceAndDate();
        sumToEight();
        checkClockTraced();
        currentDate();
        checkClockThird();
    }

    public void runFailureCheck() {
        try {
            System.out.println("bzfqje4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockFirst() {
        // t is the first clock reading, and each branch condition takes a fresh one, so up to
        // three reads happen. Example: t=1000, second read 1000 (not less), third read 1001 (not
        // equal), so the forward message prints.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("eakvtc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("eakvtc2 Time stood still!");
        } else {
            System.out.println("eakvtc2 Ok, time still moving forward");
        }
    }

    public Date traceAndDate() {
        TraceLogger.enter("xvcaic2_1693364399526");
        TraceLogger.leave("qstcfd3_1693364399526");
        // The Date is created after both trace calls, so its time is no earlier than either of
        // them.
        return new Date();
    }

    public void printMarker() {
        System.out.println("hgpyib1 hgpyib1");
    }

    public Date traceAndDateSecond() {
        // Captured before the trace calls, unlike traceAndDate, so the returned time precedes both
        // of them.
        Date date = new Date();
        TraceLogger.enter("zfiqic2_1693364399526");
        TraceLogger.leave("okqepd3_1693364399526");
        return date;
    }

    public void checkClockSecond() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("rnaisa0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("rnaisa0 Time stood still!");
        } else {
            System.out.println("rnaisa0 Ok, time still moving forward");
        }
    }

    public void checkClockThird() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("rrlyqj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("rrlyqj9 Time stood still!");
        } else {
            System.out.println("rrlyqj9 Ok, time still moving forward");
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void sumToEight() {
        int total = 0;
        // Nine passes with i from 0 to 8 print the running totals 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void checkClockTraced() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("zyflrh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("zyflrh7 Time stood still!");
        } else {
            System.out.println("zyflrh7 Ok, time still moving forward");
        }
        TraceLogger.record("qxmyib1_1693364399526");
        TraceLogger.mark("xxjjda0_1693364399526");
    }
}
