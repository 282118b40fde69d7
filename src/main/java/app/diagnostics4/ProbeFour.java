/*
 * Constructing it exercises console output, clock comparisons and app.trace.TraceLogger calls,
 * running each public method once in the constructor's call order rather than declaration order.
 * Three methods compare successive System.currentTimeMillis readings and print which case held.
 * Two print running sums of 0 through 8, two print inside a try/catch, and two return fresh Date
 * objects that the constructor does not keep. There are no fields, so methods depend only on the
 * clock and the logger.
 */
package app.diagnostics4;

import java.util.Date;

public class ProbeFour {
    public ProbeFour() {
        recordAndPrintC();
        sumLoop();
        currentDate();
        recordTwiceAndCheck();
        checkClockPulse();
        printGuardedSecond();
        checkClockRecordDate();
        currentDateSecond();
        printGuardedFirst();
        sumLoopTotal();
    }

    public void printGuardedFirst() {
        try {
            System.out.println("hpvazi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentDate() {
        // Each call yields the time of its own creation, so two calls may return different values.
        return new Date();
    }

    public void recordAndPrintC() {
        app.trace.TraceLogger.traceMarker("lqtkic2_1693364399397");
        System.out.println("jebeya0 jebeya0");
    }

    public void sumLoop() {
        int sum = 0;
        // Trace: as i runs from 0 to 8, the printed totals are 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void printGuardedSecond() {
        try {
            System.out.println("lleesf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordTwiceAndCheck() {
        // Two markers with different keys are sent back to back before the clock is read, so both
        // precede the comparison.
        app.trace.TraceLogger.traceMarker("rzrufc2_1693364399397");
        app.trace.TraceLogger.traceMarker("ngnngc2_1693364399397");
        long startMillis = System.currentTimeMillis();
        // A reading below startMillis occurs only if the system clock is set back between the two
        // reads.
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("mgwssd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("mgwssd3 Time stood still!");
        } else {
            System.out.println("mgwssd3 Ok, time still moving forward");
        }
    }

    public void checkClockPulse() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("nasnve4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("nasnve4 Time stood still!");
        } else {
            System.out.println("nasnve4 Ok, time still moving forward");
        }
    }

    public Date currentDateSecond() {
        return new Date();
    }

    public void checkClockRecordDate() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("xhodgg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("xhodgg6 Time stood still!");
        } else {
            System.out.println("xhodgg6 Ok, time still moving forward");
        }
        // The record call runs once per call, after whichever branch printed.
        app.trace.TraceLogger.traceRecord("aagkcd3_1693364399397");
    }

    public void sumLoopTotal() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }
}
