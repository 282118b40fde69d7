/*
 * Construction runs ten steps in a fixed order without shared state. Five steps compare
 * System.currentTimeMillis readings and print one of three messages, the first of them bracketed
 * by two identical TraceLogger.record calls. Two print a fixed line inside a try block. One prints
 * a footer line and then calls TraceLogger.note. Two create a Date from the current time, one
 * after a note call.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class TimeMonitorRunner {
    public TimeMonitorRunner() {
        logAndCheckClock();
        checkClockTrend();
        runGuardedPrintFirst();
        runGuardedPrintSecond();
        checkClockStability();
        printFooterNote();
        checkClockDrift();
        checkClockDirection();
        readTimestamp();
        logAndReadDate();
    }

    public void checkClockDirection() {
        // Example: if start is 1000 and the first new reading is 1000, the else-if reads again. A
        // reading of 1000 then prints the standing-still line, and 1001 prints the forward line.
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("cjorah7 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("cjorah7 Time stood still!");
           else System.out.println("cjorah7 Ok, time still moving forward");
    }

    public void checkClockStability() {
        // The clock is read two or three times per call, and each comparison uses its own fresh
        // reading against the single start value.
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("dvalee4 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("dvalee4 Time stood still!");
           else System.out.println("dvalee4 Ok, time still moving forward");
    }

    public Date logAndReadDate() {
        // The note call comes first, so the returned Date is taken after it.
        TraceLogger.note("aeehrc2_1693364399027");
        return new Date();
    }

    public void printFooterNote() {
        // The line is printed before note runs.
        System.out.println("kxhcof5 kxhcof5");
        TraceLogger.note("zsixmc2_1693364399027");
    }

    public void checkClockTrend() {
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("lxdesb1 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("lxdesb1 Time stood still!");
           else System.out.println("lxdesb1 Ok, time still moving forward");
    }

    public Date readTimestamp() {
        return new Date();
    }

    public void runGuardedPrintFirst() {
        // The try block only prints a fixed line; a caught exception has its stack trace printed,
        // and the method returns normally.
        try {
            System.out.println("rcvylc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void runGuardedPrintSecond() {
        try {
            System.out.println("sblrfd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockDrift() {
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("tumitg6 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("tumitg6 Time stood still!");
           else System.out.println("tumitg6 Ok, time still moving forward");
    }

    public void logAndCheckClock() {
        // The same string is recorded before start is read and again after the message prints, so
        // the two calls bracket the whole comparison.
        TraceLogger.record("ptdvkd3_1693364399027");
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("usyxoa0 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("usyxoa0 Time stood still!");
           else System.out.println("usyxoa0 Ok, time still moving forward");
        TraceLogger.record("ptdvkd3_1693364399027");
    }
}
