/*
 * Prints three running-sum sequences, marker lines, three "Failed" lines and two clock-direction
 * checks, in the order fixed by the constructor. Several steps send tags to TraceLogger through
 * mark, trace, record or note before printing. The class has no fields, so the steps are
 * independent and only their output order ties them together.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

public class LogRecorder {
    /**
     * With no explicit super(), the compiler inserts the Object constructor call first, so this
     * behaves like the other classes that write it out.
     */
    public LogRecorder() {
        printRunningSumFinal();
        printRunningTotal();
        printMarkerLine();
        printRunningSum();
        printMarkerWithLogs();
		checkClockSteady();
		printFailureLogged();
		checkClockDirection();
		printFailureWithLogs();
		printFailureAlert();
    }

    public void printFailureLogged() {
        // mark runs before the try block and so is not covered by the catch.
        TraceLogger.mark( "eemrda0_1693364399408" );
        try {
            System.out.println("bpywgg6 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningSum() {
        // Loop bound 9 gives i = 0..8: totals 0, 1, 3, 6, 10, 15, 21, 28, 36.
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void printRunningTotal() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void checkClockDirection() {
        // Three messages are possible, chosen by up to two further clock reads compared with t0.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("gbyoch7 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("gbyoch7 Time stood still!");
        else
            System.out.println("gbyoch7 Ok, time still moving forward");
    }

    public void printMarkerLine() {
        System.out.println("ronjtc2 ronjtc2");
    }

    public void printRunningSumFinal() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void printMarkerWithLogs() {
        // Two different tags go out, trace and then note, before the marker line prints.
        TraceLogger.trace( "pfmxed3_1693364399408" );
        TraceLogger.note( "mzshub1_1693364399408" );
        System.out.println("wczcqe4 wczcqe4");
    }

    public void checkClockSteady() {
        // Same check as checkClockDirection but with its own message prefix; the constructor runs
        // it before any "Failed" line.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("xuwlzf5 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("xuwlzf5 Time stood still!");
        else
            System.out.println("xuwlzf5 Ok, time still moving forward");
    }

    public void printFailureWithLogs() {
        // Both tags are sent before printing, so the trace entries come ahead of the "Failed"
        // line.
        TraceLogger.record( "fmbjac2_1693364399408" );
        TraceLogger.note( "nocpub1_1693364399408" );
        try {
            System.out.println("yixsqi8 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureAlert() {
        // The last constructor step, with no trace call; any Exception while printing is turned
        // into a stack trace.
        try {
            System.out.println("yxzhbj9 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
