/*
 * Constructing an instance prints four nine-line running sums (36 lines), two clock verdicts and
 * two "Failed" lines, and passes labels to TraceLogger. No fields are kept, so the steps share
 * only the clock and standard output. The two Dates created are discarded, and the constructor's
 * order fixes where the traced steps fall among the plain ones.
 */
package app.diagnostics6;

import app.trace.TraceLogger;
import java.util.Date;

public class TimingProbe {
    public TimingProbe() {
        currentDate();
        sumToEightSecond();
        runTracedFailureCheck();
        runFailureCheck();
        sumToEight();
        tracedDate();
        sumToEightThird();
        checkClockSecond();
        sumToEightTraced();
        checkClockMonotonic();
    }

    public void runTracedFailureCheck() {
        // leave gets the same label before and after the try, so the "Failed" line and any stack
        // trace lie between the two calls.
        TraceLogger.leave("agzyyd3_1693364399529");
        try {
            System.out.println("aleydc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.leave("agzyyd3_1693364399529");
    }

    public void sumToEight() {
        int total = 0;
        // i from 0 to 8 prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void checkClockMonotonic() {
        // Up to three clock reads are made: t, then one per condition. So "stood still" requires
        // the third read to match t.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("kluxzj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("kluxzj9 Time stood still!");
        } else {
            System.out.println("kluxzj9 Ok, time still moving forward");
        }
    }

    public void sumToEightSecond() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void sumToEightTraced() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
        // record runs only after all nine totals are printed.
        TraceLogger.record("hhnszb1_1693364399529");
    }

    public void checkClockSecond() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("tdrplh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("tdrplh7 Time stood still!");
        } else {
            System.out.println("tdrplh7 Ok, time still moving forward");
        }
    }

    public void sumToEightThird() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public Date tracedDate() {
        // enter and mark both run before the Date is created, so its time follows them.
        TraceLogger.enter("ndbijc2_1693364399529");
        TraceLogger.mark("vzxxda0_1693364399529");
        return new Date();
    }

    public void runFailureCheck() {
        try {
            System.out.println("zqqhkd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
