/*
 * Constructing a Collector prints several "Failed" lines and three runs of running totals, reads
 * the clock four times, and passes tags to TraceLogger. The constructor calls each of the ten
 * public methods once, in the order listed. No fields are kept, so each method works only on its
 * own locals.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

import java.util.Date;

public class Collector
{
    public Collector()
    {
        getStartDate();
        printFailureTraced();
        getEndDate();
        getCompletionDate();
        printFailureSecond();
        sumRangeAgain();
        printFailure();
        sumRangeFinal();
        sumRange();
        getTracedDate();
    }

    public void     printFailure()
    {
        // If println throws, the catch prints the stack trace and returns normally, so the
        // constructor goes on to its next call.
        try
        {
            System.out.println("akgszg6 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public Date getTracedDate()
    {
        // The same tag is recorded before and after the Date is created, so the returned time
        // falls between the two calls.
        TraceLogger.record(("gqazrc2_1693364399145"));
        Date date = new Date();
        TraceLogger.record(("gqazrc2_1693364399145"));
        return date;
    }

    public void     printFailureSecond()
    {
        try
        {
            System.out.println("ftctde4 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public void sumRange()
    {
        int sum = 0;
        // The running totals printed for i = 0..8 are 0, 1, 3, 6, 10, 15, 21, 28, 36; the other
        // two loops in this class print the same numbers.
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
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

    public Date getCompletionDate()
    {
        // Two different tags are recorded before the Date is built.
        TraceLogger.record(("crhkec2_1693364399145"));
        TraceLogger.record(("wkvcxc2_1693364399145"));
        return new Date();
    }

    public Date getStartDate()
    {
        return new Date();
    }

    public void sumRangeFinal()
    {
        int sum = 0;
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public Date getEndDate()
    {
        return new Date();
    }

    public void     printFailureTraced()
    {
        try
        {
            System.out.println("saszyb1 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

        // These two notes run after the try/catch whether or not the print threw, because the
        // catch does not rethrow.
        TraceLogger.note(("uxnyvd3_1693364399145"));
        TraceLogger.note(("wyulgd3_1693364399145"));
    }
}
