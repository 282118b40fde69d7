/*
 * Construction runs ten steps in a fixed order without shared state. Four steps compare
 * System.currentTimeMillis readings and print one of three messages, one of them preceded by
 * TraceLogger.record. Three print running sums of 0 through 8, one after TraceLogger.mark. Another
 * prints inside a try block and then calls TraceLogger.note. The rest print a heading line and
 * create a Date.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class ExceptionProbeRunner {
    public ExceptionProbeRunner() {
        checkClockDirection();
        runGuardedPrintWithLog();
        readDate();
        printHeading();
        sumRangeSecond();
        checkClockStability();
        sumRange();
        logSum();
        checkClockTrend();
        logCheckClock();
    }

    public void sumRange() {
        int sum = 0;
        // Adds i for i from 0 to 8 and prints each running total, so nine lines appear and the
        // last is 36. The int stays far from overflow.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockDirection() {
        // The start value is read once, then each condition reads the clock again. If the first
        // new reading is not earlier, a second new reading decides between the equal and the later
        // message.
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("fisvba0 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("fisvba0 Time stood still!");
           else System.out.println("fisvba0 Ok, time still moving forward");
    }

    public void sumRangeSecond() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void runGuardedPrintWithLog() {
        try {
            System.out.println("jffyab1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The note call sits outside the try statement, so it runs after the printed line whether
        // or not the catch ran.
        TraceLogger.note("hunxoc2_1693364399090");
    }

    public void checkClockStability() {
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("jtlocf5 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("jtlocf5 Time stood still!");
           else System.out.println("jtlocf5 Ok, time still moving forward");
    }

    public void logCheckClock() {
        // The record call comes before start is read, so its own duration falls outside the
        // compared interval.
        TraceLogger.record("iofkdd3_1693364399090");
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("jvmekj9 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("jvmekj9 Time stood still!");
           else System.out.println("jvmekj9 Ok, time still moving forward");
    }

    public void checkClockTrend() {
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("oglfmi8 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("oglfmi8 Time stood still!");
           else System.out.println("oglfmi8 Ok, time still moving forward");
    }

    public void printHeading() {
        System.out.println("oojyad3 oojyad3");
    }

    public Date readDate() {
        return new Date();
    }

    public void logSum() {
        // The mark call precedes the loop, so it happens before the first sum, 0, is printed.
        TraceLogger.mark("vorspa0_1693364399090");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
}
