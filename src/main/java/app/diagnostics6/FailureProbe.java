/*
 * Constructing an instance prints "Failed" lines, clock verdicts and a running sum, and sends
 * labels to TraceLogger. Two clock checks and one failure print are each bracketed by a pair of
 * identical trace calls. No fields are kept, so the steps share only the clock and standard
 * output. The constructor's order decides the order of output and trace calls.
 */
package app.diagnostics6;

import app.trace.TraceLogger;
import java.util.Date;

public class FailureProbe {
    public FailureProbe() {
        runFailureCheck();
        checkClockTraced();
        checkClockTracedSecond();
        checkClockFirst();
        currentDateSecond();
        runFailureCheckSecond();
        runFailureCheckThird();
        sumToEight();
        failureTraced();
        currentDate();
    }

    public void runFailureCheck() {
        // The message prints with no test before it. The catch prints a stack trace for an
        // exception thrown while printing, and the constructor then carries on to its next step.
        try {
            System.out.println("afljza0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void runFailureCheckSecond() {
        try {
            System.out.println("nndvef5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentDateSecond() {
        return new Date();
    }

    public void runFailureCheckThird() {
        try {
            System.out.println("swavjg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockTraced() {
        // mark gets the same label before and after the comparison, so the clock readings and the
        // verdict line fall between the two calls.
        TraceLogger.mark("jciiya0_1693364399519");
        long t = System.currentTimeMillis();
        // Each condition reads the clock again, so "stood still" needs the third reading to equal
        // t. If the clock ticks between reads, the last branch is taken.
        if (System.currentTimeMillis() < t) {
            System.out.println("ubgyab1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("ubgyab1 Time stood still!");
        } else {
            System.out.println("ubgyab1 Ok, time still moving forward");
        }
        TraceLogger.mark("jciiya0_1693364399519");
    }

    public void checkClockTracedSecond() {
        TraceLogger.record("fkkgyb1_1693364399519");
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("ulpgxc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("ulpgxc2 Time stood still!");
        } else {
            System.out.println("ulpgxc2 Ok, time still moving forward");
        }
        TraceLogger.record("fkkgyb1_1693364399519");
    }

    public void checkClockFirst() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("vaalcd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("vaalcd3 Time stood still!");
        } else {
            System.out.println("vaalcd3 Ok, time still moving forward");
        }
    }

    public void failureTraced() {
        // The same label is recorded before and after the try, so the print and any stack trace
        // fall between the two record calls.
        TraceLogger.record("lhbmvb1_1693364399519");
        try {
            System.out.println("vdsssi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.record("lhbmvb1_1693364399519");
    }

    public void sumToEight() {
        int total = 0;
        // i runs 0 to 8, printing the running totals 0, 1, 3, 6 and so on up to 36, nine lines in
        // all.
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }
}
