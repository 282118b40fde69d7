/*
 * Runs ten console and trace steps from its constructor in a fixed order, with no fields shared
 * between them. Three loops print running totals of 0 through 8, and two clock checks compare a
 * saved millisecond reading with later reads. Marker and failure methods print fixed text, some
 * next to TraceLogger calls. The constructor ignores the Date from createDate, so only printed
 * output and trace calls result.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class ErrorProbe {
    /**
     * The step order here fixes the order of every printed line and trace call; reordering changes
     * the output.
     */
    public ErrorProbe() {
        createDate();
        printMarkerWithTraces();
        sumRange();
        reportClock();
        sumRangeB();
        reportClockB();
        sumRangeC();
        printFailureWithEventTrace();
        sumRangeBetweenEndTraces();
        printMarker();
    }

    public Date createDate() {
        return new Date();
    }

    public void printMarkerWithTraces() {
        // The text is printed first, then recordEnd and recordStart are called with different
        // keys, in that order.
        System.out.println("akfhxb1 akfhxb1");
        TraceLogger.recordEnd("ppdcgd3_1693364399394");
        TraceLogger.recordStart("mpqwma0_1693364399394");
    }

    public void sumRange() {
        int current = 0;
        
        // 0x9 is nine, so the loop adds 0 through 8 and prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int num = 0; num < 0x9; num++) {
            current += num;
            System.out.println("" + current);
        }
    }

    public void sumRangeB() {
        int runningAcc = 0;
        
        for (int index = 0; index < 9; index++) {
            runningAcc += index;
            System.out.println("" + runningAcc);
        }
    }

    public void printMarker() {
        System.out.println("ltxamj9 ltxamj9");
    }

    public void reportClock() {
        
        // start is read once, and each branch test reads the clock anew. The printed line
        // therefore depends on two separate later reads, not on one elapsed value.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("pqvjnd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("pqvjnd3 Time stood still!");
        } else {
            System.out.println("pqvjnd3 Ok, time still moving forward");
        }
    }

    public void printFailureWithEventTrace() {
        TraceLogger.recordEvent("nwswzc2_1693364399394");
        // An exception during the print is caught and its stack trace printed, so later
        // constructor steps still run.
        try {
            System.out.println("qqaqdh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sumRangeBetweenEndTraces() {
        // The same key goes to recordEnd before and after the loop, so this method makes two end
        // calls around the nine totals.
        TraceLogger.recordEnd("vysjod3_1693364399394");
        int current = 0;
        
        for (int i = 0; i < 9; i++) {
            current += i;
            System.out.println("" + current);
        }
        TraceLogger.recordEnd("vysjod3_1693364399394");
    }

    public void sumRangeC() {
        int total = 0;
        
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println("" + total);
        }
    }

    public void reportClockB() {
        
        // Works like reportClock with its own prefix; separate reads per comparison decide the
        // branch.
        long left = System.currentTimeMillis();
        if (System.currentTimeMillis() < left) {
            System.out.println("ysridf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == left) {
            System.out.println("ysridf5 Time stood still!");
        } else {
            System.out.println("ysridf5 Ok, time still moving forward");
        }
    }
}
