/*
 * Construction runs ten steps in a fixed order and keeps no state between them, and no Date is
 * created here. Four steps print running sums of 0 through 8, three of them after TraceLogger
 * calls. Three compare successive System.currentTimeMillis readings and print one of three
 * messages. Two print a fixed line inside a try block, and one prints a marker line.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

public class StepLogRunner {
    public StepLogRunner() {
        sumRange();
        runGuardedPrintFirst();
        checkClockDirection();
        sumRangeWithLog();
        logAndSumRange();
        checkClockStability();
        logSumRange();
        printMarker();
        checkClockTrend();
        runGuardedPrintLast();
    }

    public void checkClockDirection() {
        // The start value is taken once. Each condition then reads the clock anew, so if the first
        // reading is not earlier than start, a second reading decides whether the equal or the
        // forward message prints.
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("gkmlec2 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("gkmlec2 Time stood still!");
           else System.out.println("gkmlec2 Ok, time still moving forward");
    }

    public void logAndSumRange() {
        // The note call, then the record call, both run before the loop, so they precede the first
        // printed sum.
        TraceLogger.note("uoypbc2_1693364399077");
        TraceLogger.record("kziwbd3_1693364399077");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printMarker() {
        System.out.println("jgrgah7 jgrgah7");
    }

    public void runGuardedPrintLast() {
        try {
            System.out.println("jrzjsj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logSumRange() {
        // A single note call runs before the loop.
        TraceLogger.note("rbbqyc2_1693364399077");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void sumRange() {
        int sum = 0;
        // Adds 0 through 8, printing the total each time: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void sumRangeWithLog() {
        // The record call runs before trace, and both finish before the loop starts printing.
        TraceLogger.record("zjuxld3_1693364399077");
        TraceLogger.trace("ezlsjb1_1693364399077");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockStability() {
        long start =  System.currentTimeMillis();
           // Readings in the same millisecond as start give the standing-still message.
           if (System.currentTimeMillis() < start) System.out.println("sfiokf5 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("sfiokf5 Time stood still!");
           else System.out.println("sfiokf5 Ok, time still moving forward");
    }

    public void runGuardedPrintFirst() {
        try {
            System.out.println("tolvnb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockTrend() {
        // This is the same three-way comparison as the other clock checks, with its own message
        // prefix.
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("xugwzi8 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("xugwzi8 Time stood still!");
           else System.out.println("xugwzi8 Ok, time still moving forward");
    }
}
