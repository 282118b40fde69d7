/*
 * Constructing a Sampler prints two runs of running totals, four "Failed" lines, two traced fixed
 * lines and two clock-check messages, and sends tags to TraceLogger. The constructor calls each of
 * the ten public methods once, in the order listed. No fields exist; each method uses only locals.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

import java.util.Date;

public class Sampler
{
    public Sampler()
    {
        sumRange();
        printTracedBanner();
        printFailureAgain();
        printTracedStatus();
        checkClockTrend();
        printFailureFinal();
        sumRangeRepeat();
        getRecordedDate();
        printFailure();
        checkClockState();
    }

    public void printTracedBanner()
    {
        // The trace comes before the banner line is printed.
        TraceLogger.trace(("qsgmeb1_1693364399145"));
        System.out.println("ertrxb1 ertrxb1");

    }

    public void     printFailure()
    {
        // A throw from println is caught here and its stack trace printed, so later constructor
        // calls still run.
        try
        {
            System.out.println("gbfiwi8 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public Date getRecordedDate()
    {
        // A trace and then a note, with different tags, are sent before the Date is built, so the
        // returned time comes after both.
        TraceLogger.trace(("rhqqfb1_1693364399145"));
        TraceLogger.note(("urvjbd3_1693364399145"));
        return new Date();
    }

    public void     printFailureAgain()
    {
        try
        {
            System.out.println("onqqhc2 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public void     printTracedStatus()
    {
        // The same tag is traced before and after the print, bracketing the status line.
        TraceLogger.trace(("byqkcb1_1693364399145"));
        System.out.println("ovjhhd3 ovjhhd3");

        TraceLogger.trace(("byqkcb1_1693364399145"));
    }

    public void sumRange()
    {
        int sum = 0;
        // The totals printed for i = 0..8 are 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void     checkClockTrend()
    {
        // Only start is stored. Each branch test reads the clock again, so the "==" branch needs
        // that later reading to equal start.
        long start = System.currentTimeMillis();

        // Example: start 70, first test reads 70 (not less), second reads 71, so the
        // forward-moving line prints.
        if ( System.currentTimeMillis() < start )
            System.out.println("vofppe4 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("vofppe4 Time stood still!");
        else
            System.out.println("vofppe4 Ok, time still moving forward");
    }

    public void     printFailureFinal()
    {
        try
        {
            System.out.println("vwguaf5 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public void sumRangeRepeat()
    {
        int sum = 0;
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void     checkClockState()
    {
        // This check works the same way as checkClockTrend, with its own message prefix.
        long start = System.currentTimeMillis();

        if ( System.currentTimeMillis() < start )
            System.out.println("wyzvej9 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("wyzvej9 Time stood still!");
        else
            System.out.println("wyzvej9 Ok, time still moving forward");
    }
}
