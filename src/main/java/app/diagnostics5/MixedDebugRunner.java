/*
 * Construction runs ten steps in a fixed order with no shared state. It prints three heading lines
 * and reads a Date. It then runs three guarded prints, with TraceLogger calls after the first and
 * before the third, and a running-sum loop between two identical mark calls. Last come a
 * clock-reading comparison and an end line.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class MixedDebugRunner {
    public MixedDebugRunner() {
        printTitle();
        printBorder();
        printSubtitle();
        readDate();
        runGuardedPrintWithLog();
        runGuardedPrintLast();
        runGuardedPrintOther();
        logSumRange();
        checkClockDirection();
        printEnd();
    }

    public void checkClockDirection() {
        long start =  System.currentTimeMillis();
           // Each branch test reads the clock again, so the equal and later outcomes come from a
           // second fresh reading rather than the first.
           if (System.currentTimeMillis() < start) System.out.println("aazuci8 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("aazuci8 Time stood still!");
           else System.out.println("aazuci8 Ok, time still moving forward");
    }

    public void printTitle() {
        System.out.println("dbloka0 dbloka0");
    }

    public Date readDate() {
        return new Date();
    }

    public void printSubtitle() {
        System.out.println("fnujwc2 fnujwc2");
    }

    public void runGuardedPrintWithLog() {
        try {
            System.out.println("hjzvie4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two note calls with different strings follow the try statement, so they run after the
        // line is printed.
        TraceLogger.note("pjwrrc2_1693364399027");
        TraceLogger.note("jllrmc2_1693364399027");
    }

    public void logSumRange() {
        // The same string is marked before and after the loop, bracketing the nine sums from 0 to
        // 36.
        TraceLogger.mark("ntifja0_1693364399027");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        TraceLogger.mark("ntifja0_1693364399027");
    }

    public void runGuardedPrintOther() {
        // The trace and note calls run before the try block, the reverse of
        // runGuardedPrintWithLog, where the calls follow it.
        TraceLogger.trace("bxowqb1_1693364399027");
        TraceLogger.note("lwnvuc2_1693364399027");
        try {
            System.out.println("meyahg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBorder() {
        System.out.println("rzkpbb1 rzkpbb1");
    }

    public void runGuardedPrintLast() {
        try {
            System.out.println("spcuff5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printEnd() {
        System.out.println("uvjsmj9 uvjsmj9");
    }
}
