/*
 * Construction runs ten steps in a fixed order, and they keep no state between them. Four loops
 * print running sums of 0 through 8, each with TraceLogger calls placed differently, and two try
 * blocks print a fixed line. Two methods create a Date from the current time, one prints a trailer
 * line, and the last compares System.currentTimeMillis readings.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockDriftRunner {
    public ClockDriftRunner() {
        runMarkedSum();
        readDate();
        runGuardedPrintFirst();
        sumRange();
        printMarkedSum();
        sumRangeAndMark();
        runGuardedPrintSecond();
        printTrailer();
        snapshotDate();
        checkClockDirection();
    }

    public void checkClockDirection() {
        // The start value is read once. The first test uses a new reading, and if that reading is
        // not earlier, the else-if takes another one. So a reading equal to start at the first
        // test can still print the forward message if the second reading lands in a later
        // millisecond.
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("bclzdj9 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("bclzdj9 Time stood still!");
           else System.out.println("bclzdj9 Ok, time still moving forward");
    }

    public Date readDate() {
        return new Date();
    }

    public void printTrailer() {
        System.out.println("fuyvjh7 fuyvjh7");
    }

    public void runMarkedSum() {
        // The same string is passed to mark before and after the loop, so the two calls bracket
        // all nine printed sums.
        TraceLogger.mark("ikkyla0_1693364399036");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        TraceLogger.mark("ikkyla0_1693364399036");
    }

    public void sumRangeAndMark() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        // These calls come after the loop, so they run only once the last sum, 36, is printed.
        // printMarkedSum makes its calls before its loop instead.
        TraceLogger.trace("qyyrvb1_1693364399036");
        TraceLogger.mark("ncoyaa0_1693364399036");
    }

    public void runGuardedPrintFirst() {
        // The try block only prints a fixed line. Any exception caught here has its stack trace
        // printed, and the method then returns normally.
        try {
            System.out.println("lmguxc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void runGuardedPrintSecond() {
        try {
            System.out.println("ntdjfg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarkedSum() {
        // The trace call runs before mark, and both run before any sum is printed.
        TraceLogger.trace("seysxb1_1693364399036");
        TraceLogger.mark("ejchta0_1693364399036");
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

    public Date snapshotDate() {
        return new Date();
    }
}
