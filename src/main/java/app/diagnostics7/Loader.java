/*
 * Constructing a Loader prints five runs of running totals, a version line, a "Failed" line, a
 * banner and a clock-check message, and sends tags to TraceLogger. The constructor calls each of
 * the ten public methods once, in the order listed. No fields are shared.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

import java.util.Date;

public class Loader
{
    public Loader()
    {
        sumRangeInitial();
        sumRangeMarked();
        printVersion();
        getLoadDate();
        printFailure();
        printBanner();
        sumRangeTraced();
        sumRangeRepeat();
        sumRange();
        checkClockHealth();
    }

    public void printBanner()
    {
        System.out.println("ceulef5 ceulef5");

    }

    public void sumRange()
    {
        int sum = 0;
        // The totals printed for i = 0..8 are 0, 1, 3, 6, 10, 15, 21, 28, 36; all five loops in
        // this class give the same sequence.
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public Date getLoadDate()
    {
        return new Date();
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

    public void sumRangeTraced()
    {
        // The note is sent before any total is printed.
        TraceLogger.note(("vezngd3_1693364399136"));
        int sum = 0;
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void     printFailure()
    {
        // An exception thrown while printing is caught and its stack trace printed, so the
        // constructor continues with printBanner.
        try
        {
            System.out.println("jdzzre4 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public void sumRangeInitial()
    {
        int sum = 0;
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void     checkClockHealth()
    {
        // The note goes out before the clock is first read, so its time is not included in the
        // comparison.
        TraceLogger.note(("pkbnld3_1693364399136"));
        long start = System.currentTimeMillis();

        // The clock is read again for each test. The "stood still" message needs the second fresh
        // reading to equal start, not just the first one.
        if ( System.currentTimeMillis() < start )
            System.out.println("rypegj9 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("rypegj9 Time stood still!");
        else
            System.out.println("rypegj9 Ok, time still moving forward");
    }

    public void sumRangeMarked()
    {
        // The same tag is marked before and after the loop, bracketing the nine printed totals.
        TraceLogger.mark(("wndcwa0_1693364399136"));
        int sum = 0;
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
        TraceLogger.mark(("wndcwa0_1693364399136"));
    }

    public void printVersion()
    {
        System.out.println("zmyiwc2 zmyiwc2");

    }
}
