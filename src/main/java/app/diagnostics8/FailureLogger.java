/*
 * Prints "Failed" lines, running sums, a marker line and a clock-direction report, and creates
 * three Date objects, all in a fixed constructor order. Two methods record the same tag before and
 * after their output, so the paired entries frame it. No fields exist and the methods do not
 * depend on one another's results.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class FailureLogger {
    public FailureLogger() {
        super();
        // The first step prints nine sums between two identical record calls, and the last step
        // prints nine more without them.
        printRunningSumBracketed();
        printFailureNote();
        checkClockDirection();
        // These three calls each build a separate Date; the constructor keeps none of them.
        createTimestamp();
        nowTimestamp();
        currentDate();
        printFailureAfterLog();
        printFailureBracketed();
        printMarkerLine();
        printRunningSum();
    }

    public void printFailureBracketed() {
        // This tag is recorded before and after the try block, so the closing entry is written
        // even when the catch has printed a stack trace.
        TraceLogger.record( "kwkasc2_1693364399413" );
        try {
            System.out.println("cwqygh7 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.record( "kwkasc2_1693364399413" );
    }

    public void checkClockDirection() {
        long t0 = System.currentTimeMillis();
        // The second test takes a new clock read rather than reusing the first one, so both
        // comparisons are against t0 with different values.
        if (System.currentTimeMillis() < t0)
            System.out.println("fdcvzc2 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("fdcvzc2 Time stood still!");
        else
            System.out.println("fdcvzc2 Ok, time still moving forward");
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }

    public void printFailureAfterLog() {
        {
	// record and then mark both run before the print inside this bare block; the block only limits
	// scope.
	TraceLogger.record( "cunhlc2_1693364399413" );
	TraceLogger.mark( "jfesaa0_1693364399413" );
	try {
		System.out.println("gbgopg6 Failed");
	}
	catch (Exception e) {
		e.printStackTrace();
	}
}

    }

    public Date nowTimestamp() {
        Date date = new Date();
        return date;
    }

    public Date createTimestamp() {
        Date date = new Date();
        return date;
    }

    public void printFailureNote() {
        try {
            System.out.println("rxeqkb1 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningSumBracketed() {
        TraceLogger.record( "icefdc2_1693364399413" );
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
        TraceLogger.record( "icefdc2_1693364399413" );
    }

    public void printMarkerLine() {
        System.out.println("yanlti8 yanlti8");
    }

    public void printRunningSum() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }
}
