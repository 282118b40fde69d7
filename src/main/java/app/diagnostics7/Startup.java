/*
 * Constructing a Startup prints two runs of running totals, four "Failed" lines and two
 * clock-check messages, builds two Dates, and passes tags to TraceLogger. The constructor calls
 * each of the ten public methods once, in the order listed. The class has no fields, so the
 * methods share no state.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

import java.util.Date;

public class Startup
{
    public Startup()
    {
        sumRange();
        getStartDate();
        sumRangeTraced();
        printFailureTraced();
        printHealthFailure();
        printTracedFailure();
        checkClockDrift();
        checkClockSkew();
        getCurrentDate();
        printFailure();
    }

    public void     printFailure()
    {
        // If println throws, the catch prints the stack trace and returns, so construction
        // finishes normally.
        try
        {
            System.out.println("asdydj9 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public void sumRange()
    {
        int sum = 0;
        // The running totals printed for i = 0..8 are 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void     checkClockSkew()
    {
        // Only this first reading is kept. Each later comparison takes a new reading, so the two
        // tests may see different times.
        long start = System.currentTimeMillis();

        // Example: start 800 and first read 800, so "<" fails. If the next read is 802, "==" fails
        // and the forward-moving line prints.
        if ( System.currentTimeMillis() < start )
            System.out.println("eobfmh7 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("eobfmh7 Time stood still!");
        else
            System.out.println("eobfmh7 Ok, time still moving forward");
    }

    public void sumRangeTraced()
    {
        // The same tag is traced before and after the loop, so the two calls enclose the nine
        // printed totals.
        TraceLogger.trace(("bwcvcb1_1693364399110"));
        int sum = 0;
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
        TraceLogger.trace(("bwcvcb1_1693364399110"));
    }

    public Date getCurrentDate()
    {
        return new Date();
    }

    public void     printFailureTraced()
    {
        // The trace runs before the try block, so it happens even if the print then throws.
        TraceLogger.trace(("ciqfwb1_1693364399110"));
        try
        {
            System.out.println("iogukd3 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public Date getStartDate()
    {
        return new Date();
    }

    public void     printHealthFailure()
    {
        try
        {
            System.out.println("rxelfe4 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public void     checkClockDrift()
    {
        // Same check as checkClockSkew, with a separate message prefix.
        long start = System.currentTimeMillis();

        if ( System.currentTimeMillis() < start )
            System.out.println("usfpvg6 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("usfpvg6 Time stood still!");
        else
            System.out.println("usfpvg6 Ok, time still moving forward");
    }

    public void     printTracedFailure()
    {
        // A note and then a record, with different tags, both run before the "Failed" line is
        // attempted.
        TraceLogger.note(("jexwld3_1693364399110"));
        TraceLogger.record(("eagbrc2_1693364399110"));
        try
        {
            System.out.println("zsspmf5 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }
}
