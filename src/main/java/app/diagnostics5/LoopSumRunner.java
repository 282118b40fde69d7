/*
 * Construction runs ten steps in a fixed order, sharing no state. It prints a prefix and a suffix
 * line, runs a guarded print followed by TraceLogger.mark and record, and runs one running-sum
 * loop. Two steps compare System.currentTimeMillis readings and two build Dates. It also prints
 * two more lines with TraceLogger calls after or around them.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class LoopSumRunner {
    public LoopSumRunner() {
        printPrefix();
        runGuardedPrintWithLog();
        sumRange();
        checkClockStability();
        printAndLogStart();
        readDate();
        readTimestamp();
        checkClockDirection();
        printSuffix();
        logAndPrintEnd();
    }

    public void printAndLogStart() {
        // Printing comes first, then mark and trace in that order.
        System.out.println("btyeye4 btyeye4");
        TraceLogger.mark("fdjzza0_1693364399050");
        TraceLogger.trace("ghfmmb1_1693364399050");
    }

    public Date readDate() {
        return new Date();
    }

    public void logAndPrintEnd() {
        // The same string is traced before and after the printed line, bracketing it.
        TraceLogger.trace("sqrtob1_1693364399050");
        System.out.println("cruunj9 cruunj9");
        TraceLogger.trace("sqrtob1_1693364399050");
    }

    public void checkClockDirection() {
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("gjmsah7 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("gjmsah7 Time stood still!");
           else System.out.println("gjmsah7 Ok, time still moving forward");
    }

    public Date readTimestamp() {
        return new Date();
    }

    public void printPrefix() {
        System.out.println("ipmuua0 ipmuua0");
    }

    public void sumRange() {
        int sum = 0;
        // Nine additions of 0 through 8, each followed by printing the total, ending at 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printSuffix() {
        System.out.println("qpklki8 qpklki8");
    }

    public void runGuardedPrintWithLog() {
        try {
            System.out.println("wjsynb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These calls sit after the try statement, so they run once the line is printed or a
        // caught exception is reported.
        TraceLogger.mark("iooiea0_1693364399050");
        TraceLogger.record("pgqcwd3_1693364399050");
    }

    public void checkClockStability() {
        long start =  System.currentTimeMillis();
           // A reading equal to start in the else-if prints the standing-still message; a later
           // one prints the forward message.
           if (System.currentTimeMillis() < start) System.out.println("wxprud3 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("wxprud3 Time stood still!");
           else System.out.println("wxprud3 Ok, time still moving forward");
    }
}
