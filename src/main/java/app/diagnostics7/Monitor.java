/*
 * Constructing a Monitor runs three clock-direction checks, prints running totals, a status line
 * and three "Failed" lines, builds two Dates, and hands tags to TraceLogger. The constructor calls
 * each of the ten public methods once, in the order listed. No fields exist, so no state moves
 * between calls.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

import java.util.Date;

public class Monitor
{
    public Monitor()
    {
        checkClockDrift();
        checkClockSkew();
        getEndDate();
        sumRangeTraced();
        printFailureSecond();
        getStartDate();
        printTracedFailure();
        printFailure();
        checkClockTraced();
        printStatus();
    }

    public void     printFailure()
    {
        // An exception from println is caught here and its stack trace printed, so the remaining
        // constructor calls still run.
        try
        {
            System.out.println("cjbarh7 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public void     checkClockSkew()
    {
        // Only this reading is kept. Each of the two tests below takes its own new reading, so
        // they compare different clock values against start.
        long start = System.currentTimeMillis();

        // Example: start 1200 and first test reads 1201, so it fails. The second test reads again,
        // say 1201, and the forward-moving message prints.
        if ( System.currentTimeMillis() < start )
            System.out.println("evxgub1 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("evxgub1 Time stood still!");
        else
            System.out.println("evxgub1 Ok, time still moving forward");
    }

    public void     printTracedFailure()
    {
        // The trace happens before the try block, so it runs even if printing then throws.
        TraceLogger.trace(("osxjob1_1693364399146"));
        try
        {
            System.out.println("ewktvg6 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public void sumRangeTraced()
    {
        // The record call comes first, before the nine totals 0, 1, 3, 6, 10, 15, 21, 28, 36 are
        // printed.
        TraceLogger.record(("pizgbc2_1693364399146"));
        int sum = 0;
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void     checkClockTraced()
    {
        // The note is sent before start is captured, so its duration is outside the timed
        // comparison.
        TraceLogger.note(("vveefd3_1693364399146"));
        long start = System.currentTimeMillis();

        if ( System.currentTimeMillis() < start )
            System.out.println("jzynpi8 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("jzynpi8 Time stood still!");
        else
            System.out.println("jzynpi8 Ok, time still moving forward");
    }

    public void printStatus()
    {
        System.out.println("npfspj9 npfspj9");

    }

    public Date getStartDate()
    {
        return new Date();
    }

    public void     checkClockDrift()
    {
        long start = System.currentTimeMillis();

        if ( System.currentTimeMillis() < start )
            System.out.println("tmesia0 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("tmesia0 Time stood still!");
        else
            System.out.println("tmesia0 Ok, time still moving forward");
    }

    public Date getEndDate()
    {
        return new Date();
    }

    public void     printFailureSecond()
    {
        try
        {
            System.out.println("xdnjje4 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }
}
