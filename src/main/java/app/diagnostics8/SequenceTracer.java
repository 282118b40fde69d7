/*
 * Prints a marker line, "Failed" lines, two running-sum sequences and two clock-direction checks,
 * in the order set by the constructor. Some steps send tags to TraceLogger through mark. One clock
 * check adds a mark after its message. currentDate creates a Date that the constructor discards.
 * No fields are kept, so the only link between calls is their output order.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class SequenceTracer {
    public SequenceTracer() {
        super();
        // The order of calls is fixed: the marked marker line comes first, then the clock check
        // that marks afterward, and the last step is a "Failed" line.
        printMarkerWithLog();
		checkClockWithLog();
		printFailureNote();
		currentDate();
		checkClockDirection();
		printRunningSum();
		printFailureSummary();
		printFailureAlert();
		printRunningSumWithLogs();
		printFailureWarning();
    }

    public void printRunningSum() {
        // Prints totals after adding each i from 0 to 8: nine lines, ending at 36.
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void checkClockDirection() {
        // Up to three clock reads in all. Example: second read 99 with t0 = 100 prints the "Time
        // travelling" line.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("ebxiue4 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("ebxiue4 Time stood still!");
        else
            System.out.println("ebxiue4 Ok, time still moving forward");
    }

    public void printFailureNote() {
        // Any Exception while printing is reported and swallowed, so the constructor goes on.
        try {
            System.out.println("fpwobc2 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningSumWithLogs() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
        {
	// The nested blocks only limit scope: the two mark calls run one after the other, after all
	// nine sum lines.
	TraceLogger.mark( "khiira0_1693364399420" );
	{
		TraceLogger.mark( "tnqdja0_1693364399420" );
		
	}

}

    }

    public void printFailureAlert() {
        try {
            System.out.println("hzgfoh7 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureWarning() {
        try {
            System.out.println("krcaqj9 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarkerWithLog() {
        {
	// mark runs before the marker prints, so its entry comes ahead of the line.
	TraceLogger.mark( "gystoa0_1693364399420" );
	System.out.println("qjusia0 qjusia0");
}
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }

    public void checkClockWithLog() {
        // Same three-way test as checkClockDirection, with a different message prefix.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("ximoib1 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("ximoib1 Time stood still!");
        else
            System.out.println("ximoib1 Ok, time still moving forward");
        
// Runs after whichever message was chosen, so one entry follows every clock check here.
TraceLogger.mark( "xowbba0_1693364399420" );
		
    }

    public void printFailureSummary() {
        try {
            System.out.println("yhoxeg6 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
