/*
 * Prints a burst of console lines from its constructor: two clock comparisons, two identical
 * running-sum printouts, a banner and four failure lines, then builds a Date. TraceLogger tags are
 * sent at the start of the first clock check, after one failure line and before the Date is made.
 * No state is stored, so every instance reruns the sequence, and the constructor ignores the Date
 * it gets back.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockProbe2 {

    public ClockProbe2() {
        checkClockAndLog();
        printSums();
        printFailureStatus();
        printBanner();
        printRunningSums();
        logAndPrintFailure();
        printFailure();
        checkClock();
        printFailureCheck();
        currentDate();
    }


    public void printSums() {
        int sum = 0;
        // There are nine passes, with i from 0 to 8, and each prints the running total after the
        // addition: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
    }
    public void printFailure() {
        try {
            System.out.println("adnokg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClock() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("eoddph7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("eoddph7 Time stood still!");
        } else {
            System.out.println("eoddph7 Ok, time still moving forward");
        }
    }

    public Date currentDate() {
        // The tag call runs first, so the returned Date holds a time taken after that call
        // returns.
        TraceLogger.stampTag("kszeqd3_1693364399386");return new Date();
    }
    public void logAndPrintFailure() {
        try {
            System.out.println("ihjlif5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.markTag("zxvztb1_1693364399386"); TraceLogger.markTag("tvtbtb1_1693364399386");
    }

    public void checkClockAndLog() {
        // Both tags are sent before startTime is read, so the time they take is not part of the
        // comparison below.
        TraceLogger.recordTag("haxeva0_1693364399386"); TraceLogger.markTag("sjdmrb1_1693364399386"); long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("jjigba0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("jjigba0 Time stood still!");
        } else {
            System.out.println("jjigba0 Ok, time still moving forward");
        }
    }
    public void printFailureStatus() {
        try {
            System.out.println("jwjinc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
    }
    public void printBanner() {
        System.out.println("tzzkrd3 tzzkrd3");
    }

    public void printFailureCheck() {
        try {
            System.out.println("zgdeqi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
