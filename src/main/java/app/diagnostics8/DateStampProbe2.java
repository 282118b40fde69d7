/*
 * Builds several Date objects, prints two running-sum sequences, two "Failed" lines and a marker
 * line, and runs one clock-direction check, all from the constructor in one set order. Some steps
 * send tags to TraceLogger. There are no fields and nothing is shared between methods. The three
 * Date-returning methods each make a fresh Date that the constructor does not keep.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class DateStampProbe2 {
    public DateStampProbe2() {
        super();
        // Run order: two sequences of nine sum lines bracket the middle steps, and the final step
        // creates a timestamp.
        printRunningSum();
        nowTimestamp();
        printFailureAfterLog();
		currentDate();
		printMarkerLine();
		printFailureBracketed();
		printRunningTotal();
		stampDateWithMarks();
		checkClockDirection();
		createTimestamp();
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }

    public void printRunningSum() {
        // Prints the cumulative total after adding each i from 0 to 8: nine lines, the last being
        // 36.
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void printFailureBracketed() {
        // The record call happens before the print is attempted, so the trace entry precedes the
        // "Failed" line.
        TraceLogger.record( "gqztqc2_1693364399423" );
        try {
            System.out.println("emqoef5 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date nowTimestamp() {
        Date date = new Date();
        return date;
    }

    public void printFailureAfterLog() {
        // mark is called before the try block, so it runs even if printing fails.
        TraceLogger.mark( "gnoaha0_1693364399423" );
        try {
            System.out.println("mywwpc2 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockDirection() {
        // Each branch test re-reads the clock, so the printed message reflects the latest
        // comparison made.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("ocltmi8 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("ocltmi8 Time stood still!");
        else
            System.out.println("ocltmi8 Ok, time still moving forward");
    }

    public Date stampDateWithMarks() {
        Date date = new Date();
        // Both trace calls run after the Date is created, so the returned time is earlier than
        // either trace entry.
        TraceLogger.trace( "mhkmvd3_1693364399423" );
TraceLogger.trace( "sjiksd3_1693364399423" );
		return date;
    }

    public void printRunningTotal() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public Date createTimestamp() {
        Date date = new Date();
        return date;
    }

    public void printMarkerLine() {
        System.out.println("xafkne4 xafkne4");
    }
}
