/*
 * Constructing the class runs a fixed series of console and clock steps in the order the
 * constructor lists them, and the steps share no state. Two banner lines frame the middle of the
 * run. Several methods build a Date from the current time, some of them also passing a fixed
 * string to TraceLogger. Two methods compare successive System.currentTimeMillis readings, and a
 * final loop prints running sums.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockCheckRunner {
    public ClockCheckRunner() {
        printStartBanner();
        checkClockDirection();
        captureDateAndMark();
        currentDate();
        captureDateWithMarks();
        checkClockStability();
        printEndBanner();
        readDate();
        captureDate();
        sumRange();
    }

    /**
     * The record call runs before the Date is built, so the returned time is taken after that call
     * finishes.
     */
    public Date captureDate() {
        TraceLogger.record("qrnpzd3_1693364399026");
        return new Date();
    }

    public Date captureDateWithMarks() {
        TraceLogger.record("lgluxd3_1693364399026");
        TraceLogger.trace("sjxejb1_1693364399026");
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }

    public Date readDate() {
        return new Date();
    }

    /**
     * Unlike captureDate, the Date is created before TraceLogger.mark runs, so the returned time
     * comes before the mark.
     */
    public Date captureDateAndMark() {
        Date date = new Date();
        TraceLogger.mark("hjzhga0_1693364399026");
        return date;
    }

    public void checkClockDirection() {
        // Each condition reads the clock again, so the else-if compares a fresh reading against
        // start; readings that fall in the same millisecond as start give the standing-still
        // message.
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("shpnvb1 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("shpnvb1 Time stood still!");
           else System.out.println("shpnvb1 Ok, time still moving forward");
    }

    public void printStartBanner() {
        System.out.println("vuknla0 vuknla0");
    }

    public void printEndBanner() {
        System.out.println("wcrckg6 wcrckg6");
    }

    public void sumRange() {
        int sum = 0;
        // Adds 0 through 8 and prints after each step, giving 0, 1, 3, 6, 10, 15, 21, 28 and 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockStability() {
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("zgeedf5 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("zgeedf5 Time stood still!");
           else System.out.println("zgeedf5 Ok, time still moving forward");
    }
}
