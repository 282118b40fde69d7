/*
 * Prints five running-sum sequences, a marker line, one "Failed" line and a clock-direction
 * report, and creates two Date objects, in the order set by the constructor. The TraceLogger calls
 * come before or after printing depending on the method. There are no fields, so the methods share
 * nothing but the console they write to.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class LoopSummaryTrace {
    public LoopSummaryTrace() {
        super();
        // Five of the ten steps print nine-line sum sequences, so one instance writes 45 sum lines
        // in total.
        printRunningSumWithLogs();
        checkClockDirection();
        printRunningTotal();
        printMarkerLine();
        printFailureWithLogs();
        currentDate();
        printRunningSumAfterLog();
        printRunningSumFinal();
        printRunningSum();
        createTimestamp();
    }

    public void printRunningSum() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void printMarkerLine() {
        System.out.println("heddad3 heddad3");
    }

    public void printRunningTotal() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void printRunningSumWithLogs() {
        // The loop prints 0 through 36, and the trace call comes only after all nine lines.
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
        TraceLogger.trace( "wwslvd3_1693364399415" );
    }

    public void printRunningSumAfterLog() {
        // Here the record happens before the loop, the opposite placement from
        // printRunningSumWithLogs.
        TraceLogger.record( "vohkhc2_1693364399415" );
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void checkClockDirection() {
        // Both tests read the clock again, so a read equal to t0 followed by a later one still
        // prints the forward message.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("nmssmb1 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("nmssmb1 Time stood still!");
        else
            System.out.println("nmssmb1 Ok, time still moving forward");
    }

    public Date currentDate() {
        // A new Date is made per call and holds the time at which it was created.
        Date date = new Date();
        return date;
    }

    public void printFailureWithLogs() {
        try {
            System.out.println("vbzote4 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
// The note and mark calls sit after the try/catch, so they run whether or not printing threw.
TraceLogger.note( "gnowzb1_1693364399415" );
		TraceLogger.mark( "jglzra0_1693364399415" );
		
    }

    public Date createTimestamp() {
        Date date = new Date();
        return date;
    }

    public void printRunningSumFinal() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }
}
