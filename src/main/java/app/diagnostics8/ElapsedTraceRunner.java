/*
 * Prints marker lines, three running-sum sequences and three clock-direction checks, all from the
 * constructor in one set order. Two of the checks are wrapped in TraceLogger calls.
 * stampDateWithLog creates a Date and traces a tag, and the constructor discards its return value.
 * The class has no fields, so each method works only on its own locals.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class ElapsedTraceRunner {
    public ElapsedTraceRunner() {
        super();
        // Begins and ends with a marker line, so the output of one instance is framed by two
        // tagged lines.
        printMarkerEcho();
		stampDateWithLog();
		printMarkerLine();
		printRunningSumFinal();
		printRunningTotal();
		checkClockSteady();
		checkClockLogged();
		printRunningSum();
		checkClockBracketed();
		printMarkerPlain();
    }

    public void checkClockBracketed() {
        {
	// The same tag is traced before and after the clock message, so the two entries bracket
	// whichever branch printed.
	TraceLogger.trace( "hbhltd3_1693364399419" );
	
	long t0 = System.currentTimeMillis();
	// Fresh reads per test. Example: t0 = 7, re-read 8: it is not less, the next read is 8, not
	// equal, so the forward message prints.
	if (System.currentTimeMillis() < t0)
		System.out.println("gzqsgi8 Time travelling, woo hoo!");
	else
	if (System.currentTimeMillis() == t0)
		System.out.println("gzqsgi8 Time stood still!");
	else
		System.out.println("gzqsgi8 Ok, time still moving forward");
TraceLogger.trace( "hbhltd3_1693364399419" );
}

    }

    public void printRunningSum() {
        // Nine printed totals, 0, 1, 3, 6, 10, 15, 21, 28, 36, and the total is reset to 0 on each
        // call.
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public Date stampDateWithLog() {
        // The Date is taken before the trace call, so its time is no later than the trace entry.
        Date date = new Date();
        TraceLogger.trace( "rqyuhd3_1693364399419" );
        return date;
    }

    public void printMarkerLine() {
        System.out.println("nzzjhc2 nzzjhc2");
    }

    public void printRunningTotal() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void printMarkerPlain() {
        System.out.println("tympqj9 tympqj9");
    }

    public void printRunningSumFinal() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void checkClockLogged() {
        // The same tag is recorded on both sides of the block, so the pair of entries surrounds
        // the clock message.
        TraceLogger.record( "mnfddc2_1693364399420" );
{
	long t0 = System.currentTimeMillis();
	if (System.currentTimeMillis() < t0)
		System.out.println("ximaag6 Time travelling, woo hoo!");
	else
	if (System.currentTimeMillis() == t0)
		System.out.println("ximaag6 Time stood still!");
	else
		System.out.println("ximaag6 Ok, time still moving forward");
}

		TraceLogger.record( "mnfddc2_1693364399420" );
		
    }

    public void checkClockSteady() {
        // The plain clock check with no trace calls; its three outcomes are decided by two
        // comparisons against t0.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("xjpeyf5 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("xjpeyf5 Time stood still!");
        else
            System.out.println("xjpeyf5 Ok, time still moving forward");
    }

    public void printMarkerEcho() {
        System.out.println("xpucwa0 xpucwa0");
    }
}
