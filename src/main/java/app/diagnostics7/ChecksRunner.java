/*
 * Constructing the object runs its ten methods in a fixed order, printing running sums,
 * clock-comparison messages and fixed Failed lines to standard output, with some steps also
 * passing labels to TraceLogger. The class has no fields, so nothing is stored between steps, and
 * the constructor drops the Date from currentDate.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class ChecksRunner {

    public ChecksRunner() {
        sumSequence();
        sumRange();
        checkClock();
        sumValues();
        currentDate();
        checkElapsed();
        markAndPrint();
        printFailureNotice();
        sumWithMarkers();
        checkClockAndMark();
    }

    /**
     * A thrown exception is printed as a stack trace instead of propagating, so the constructor
     * carries on with the remaining steps.
     */
    public void printFailureNotice() {
        try {
            System.out.println("cwhlah7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes up to three readings. The second decides the backwards case, and only if that test
     * fails is a third compared for equality, so the still message appears only when the clock has
     * not ticked across both later reads.
     */
    public void checkClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("fpbdic2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("fpbdic2 Time stood still!");
        } else {
            System.out.println("fpbdic2 Ok, time still moving forward");
        }
    }

    public void sumValues() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkElapsed() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("jnricf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("jnricf5 Time stood still!");
        } else {
            System.out.println("jnricf5 Ok, time still moving forward");
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void markAndPrint() {
        TraceLogger.logTiming("mvoqxb1_1693364399139");
        try {
            System.out.println("qafsgg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two different labels are logged back to back before summing; the printed totals end at 36,
     * as in sumValues.
     */
    public void sumWithMarkers() {
        TraceLogger.logSection("iftnlc2_1693364399139");
        TraceLogger.logSection("araxlc2_1693364399139");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    /**
     * The trace call comes before the first clock reading, so the logging time falls outside the
     * compared interval.
     */
    public void checkClockAndMark() {
        TraceLogger.logTiming("hemigb1_1693364399139");
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("xfhktj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("xfhktj9 Time stood still!");
        } else {
            System.out.println("xfhktj9 Ok, time still moving forward");
        }
    }

    public void sumSequence() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void sumRange() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
}
