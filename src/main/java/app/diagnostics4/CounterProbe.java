/*
 * Prints four identical running-sum sequences, three clock comparisons, a banner and a failure
 * line from its constructor. TraceLogger tags go with one sum printout and two clock checks. The
 * constructor drops the Date that currentDate returns, and no fields are kept, so a second
 * instance prints everything again.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class CounterProbe {

    public CounterProbe() {
        printBanner();
        printSumsAndLog();
        checkClockAndLog();
        currentDate();
        checkClock();
        printSumsThird();
        checkClockAndRelog();
        printSums();
        printSumsSecond();
        printFailure();
    }


    public void printSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
    }
    public void printBanner() {
        System.out.println("dfeaka0 dfeaka0");
    }

    public Date currentDate() {
        return new Date();
    }
    public void printFailure() {
        try {
            System.out.println("iqjflj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printSumsSecond() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
    }

    public void checkClock() {
        long startTime = System.currentTimeMillis();
        // Each test reads the clock anew. With startTime 500, a read of 500 here and then 501 in
        // the next test prints the moving-forward line.
        if(System.currentTimeMillis() < startTime) {
            System.out.println("pornpe4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("pornpe4 Time stood still!");
        } else {
            System.out.println("pornpe4 Ok, time still moving forward");
        }
    }

    public void printSumsAndLog() {
        // The same tag is sent before and after the loop, so the nine printed totals, ending at
        // 36, sit between two identical tag calls.
        TraceLogger.noteTag("vniopc2_1693364399391");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
        TraceLogger.noteTag("vniopc2_1693364399391");
    }
    public void checkClockAndLog() {
        // Two different tags are sent one after the other ahead of the clock read, so the
        // comparison does not time them.
        TraceLogger.recordTag("lofoxa0_1693364399391"); TraceLogger.recordTag("ipqjka0_1693364399391"); long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("wadcfc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("wadcfc2 Time stood still!");
        } else {
            System.out.println("wadcfc2 Ok, time still moving forward");
        }
    }
    public void printSumsThird() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
    }
    public void checkClockAndRelog() {
        // This call pairs with the identical one after the branches, so exactly one of the three
        // messages prints between them.
        TraceLogger.recordTag("dwlaga0_1693364399391");
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("zarlug6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("zarlug6 Time stood still!");
        } else {
            System.out.println("zarlug6 Ok, time still moving forward");
        }
        TraceLogger.recordTag("dwlaga0_1693364399391");
    }
}
