/*
 * Constructing a Tracker prints a clock-check message, two "Failed" lines, two runs of running
 * totals and three fixed lines, builds two Dates, and sends tags to TraceLogger. The constructor
 * calls each of the ten public methods once, in the order listed. No fields are kept.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

import java.util.Date;

public class Tracker
{
    public Tracker()
    {
        checkClockTrend();
        printTracedFailure();
        printFailureWithCheck();
        getStartDate();
        sumRange();
        sumRangeAgain();
        getCurrentDate();
        printBanner();
        printStatus();
        printTracedStatus();
    }

    public void     printFailureWithCheck()
    {
        // A throw from println is caught and its stack trace printed; the record call after the
        // catch still runs.
        try
        {
            System.out.println("ceruac2 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

        TraceLogger.record(("orjjmc2_1693364399136"));
    }

    public void     printTracedFailure()
    {
        // The record call comes before the try block, so it runs even if printing fails.
        TraceLogger.record(("xgtqrc2_1693364399136"));
        try
        {
            System.out.println("hgluvb1 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public void     printTracedStatus()
    {
        // The trace comes before the status line is printed.
        TraceLogger.trace(("bmqmub1_1693364399136"));
        System.out.println("hmwjej9 hmwjej9");

    }

    public void printStatus()
    {
        System.out.println("kmzwli8 kmzwli8");

    }

    public Date getCurrentDate()
    {
        return new Date();
    }

    public void sumRange()
    {
        int sum = 0;
        // The totals printed for i = 0..8 are 0, 1, 3, 6, 10, 15, 21, 28, 36; sumRangeAgain prints
        // the same sequence.
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public Date getStartDate()
    {
        return new Date();
    }

    public void printBanner()
    {
        System.out.println("pxiruh7 pxiruh7");

    }

    public void sumRangeAgain()
    {
        int sum = 0;
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void     checkClockTrend()
    {
        // Only start is stored. Each test reads the clock anew, so "stood still" needs the second
        // reading to match start.
        long start = System.currentTimeMillis();

        // Example: start 60, first test reads 60, second reads 61, so the forward-moving line
        // prints.
        if ( System.currentTimeMillis() < start )
            System.out.println("xunlwa0 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("xunlwa0 Time stood still!");
        else
            System.out.println("xunlwa0 Ok, time still moving forward");
    }
}
