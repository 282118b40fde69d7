/*
 * Runs three clock-direction checks first, then prints running sums, a marker line and "Failed"
 * lines and creates two Date objects, all in the constructor's fixed order. Several steps send
 * tags to TraceLogger through trace or record, before, after or around their output. The class has
 * no fields, so the checks do not share readings. Each check takes its own t0 and fresh comparison
 * reads.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class TimeWarpReporter {
    public TimeWarpReporter() {
        super();
        // The three clock checks run back to back, but each one takes its own readings, so their
        // messages can differ.
        checkClockDirection();
        checkClockWithLog();
		checkClockSteady();
		printRunningSum();
		printMarkerLine();
		printRunningSumWithLogs();
		currentDate();
		printFailureLogged();
		nowTimestamp();
		printFailureNote();
    }

    public void printFailureLogged() {
        // trace runs before the try block, so the entry is written before the print is attempted.
        TraceLogger.trace( "dfxvbd3_1693364399415" );
        try {
            System.out.println("drbqmh7 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockDirection() {
        long t0 = System.currentTimeMillis();
        // Example: t0 = 40, re-read 40 so it is not less, the next read is 40 so it is equal, and
        // the "Time stood still" line prints.
        if (System.currentTimeMillis() < t0)
            System.out.println("hiluda0 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("hiluda0 Time stood still!");
        else
            System.out.println("hiluda0 Ok, time still moving forward");
    }

    public void printMarkerLine() {
        System.out.println("hoojme4 hoojme4");
    }

    public void printRunningSumWithLogs() {
        TraceLogger.trace( "qjikod3_1693364399415" );
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
        TraceLogger.trace( "qjikod3_1693364399415" );
    }

    public void checkClockSteady() {
        // Same test as checkClockDirection, with a different message prefix.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("jrvngc2 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("jrvngc2 Time stood still!");
        else
            System.out.println("jrvngc2 Ok, time still moving forward");
    }

    public void checkClockWithLog() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("jwdjnb1 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("jwdjnb1 Time stood still!");
        else
            System.out.println("jwdjnb1 Ok, time still moving forward");
        // Two different tags are recorded after the message: this one first, then the one in the
        // bare block, which only limits scope.
        TraceLogger.record( "sxdvic2_1693364399415" );
{
	TraceLogger.record( "bdnfcc2_1693364399415" );
	
}

		
    }

    public Date nowTimestamp() {
        // Returns a Date for the current moment; the constructor calls this just before the final
        // "Failed" line.
        Date date = new Date();
        return date;
    }

    public void printFailureNote() {
        try {
            System.out.println("lcvrdj9 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningSum() {
        // Prints totals for i from 0 to 8, nine lines ending at 36.
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }
}
