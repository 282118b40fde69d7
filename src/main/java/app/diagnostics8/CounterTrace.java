/*
 * Prints running sums, "Failed" lines, a marker line and clock-direction reports, all driven from
 * the constructor in one set order. Several steps send a tag to TraceLogger before or after their
 * printing. No fields exist, so nothing carries over between calls. currentDate builds a new Date
 * on each call and returns it, and the constructor does not keep the result.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class CounterTrace {

    public void checkClockAfterLogs() {
        {
	// The first bare block only sends two tags to TraceLogger, mark and then note. The second
	// block, with its own t0, runs after them, so both trace entries come before the clock
	// message.
	TraceLogger.mark( "guxtga0_1693364399415" );
	TraceLogger.note( "srcvfb1_1693364399415" );

}
		{
	long t0 = System.currentTimeMillis();
	// Both tests take fresh clock reads, so "stood still" needs the third read to equal t0, not
	// the second.
	if (System.currentTimeMillis() < t0)
		System.out.println("bpxcpf5 Time travelling, woo hoo!");
	else
	if (System.currentTimeMillis() == t0)
		System.out.println("bpxcpf5 Time stood still!");
	else
		System.out.println("bpxcpf5 Ok, time still moving forward");
}

    }

    public void printMarkerLine() {
        System.out.println("gxqdgg6 gxqdgg6");
    }

    public void printRunningSum() {
        // Adds 0 through 8 and prints after each step: 0, 1, 3, 6, 10, 15, 21, 28, 36. That makes
        // nine lines ending at 36, far below the int range.
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void printFailureNote() {
        try {
            System.out.println("kqsboc2 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CounterTrace() {
        super();
        // The steps run in this order. This failure line and its trace tag are the first output
        // any instance produces.
        printFailureLogged();
        currentDate();
        printFailureNote();
        printRunningSum();
        printRunningSumWithLogs();
        checkClockAfterLogs();
        printMarkerLine();
        checkClockSteady();
        printFailureAlert();
        checkClockDirection();
    }

    public void printFailureLogged() {
        // The tag is recorded before the print is attempted, so the entry exists even if printing
        // throws.
        TraceLogger.record( "ffqeyc2_1693364399415" );
        try {
            System.out.println("phchqa0 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningSumWithLogs() {
        TraceLogger.record( "azatkc2_1693364399415" );
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void checkClockDirection() {
        // Three possible messages. Example: if the first re-read is below t0, the clock stepped
        // back and the "Time travelling" line prints.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("roqzsj9 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("roqzsj9 Time stood still!");
        else
            System.out.println("roqzsj9 Ok, time still moving forward");
    }

    public Date currentDate() {
        // The Date holds the moment of construction, so each call returns a distinct object with
        // its own time.
        Date date = new Date();
        return date;
    }

    public void printFailureAlert() {
        try {
            System.out.println("wlunai8 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockSteady() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("ygnnth7 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("ygnnth7 Time stood still!");
        else
            System.out.println("ygnnth7 Ok, time still moving forward");
    }
}
