/*
 * Building a Timer2 prints running totals, three "Failed" lines and two banners, creates four
 * Dates, and passes tags to TraceLogger. The constructor calls each of the ten public methods
 * once, in order. No fields exist.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

import java.util.Date;

public class Timer2
{
    public Timer2()
    {
        sumRange();
        getCompletionDate();
        printTracedFailure();
        getStartDate();
        getCreatedDate();
        getUpdatedDate();
        printFailure();
        printBanner();
        printTracedBanner();
        printFailureTraced();
    }

    public Date getStartDate()
    {
        return new Date();
    }

    public void     printTracedFailure()
    {
        // Both tag calls run before the try block, so they happen whether or not the print
        // succeeds.
        TraceLogger.note(("cbeaad3_1693364399149"));
        TraceLogger.mark(("yhddva0_1693364399149"));
        try
        {
            System.out.println("fprngc2 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public Date getCreatedDate()
    {
        return new Date();
    }

    public void printBanner()
    {
        System.out.println("kptpfh7 kptpfh7");

    }

    public void sumRange()
    {
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36 as i runs from 0 to 8.
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void printTracedBanner()
    {
        // The trace comes before the banner is printed.
        TraceLogger.trace(("evtyyb1_1693364399149"));
        System.out.println("obguri8 obguri8");
    }

    public void     printFailure()
    {
        // A print exception is caught and its stack trace printed, so the constructor goes on to
        // printBanner.
        try
        {
            System.out.println("pufhdg6 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public Date getUpdatedDate()
    {
        return new Date();
    }

    public void     printFailureTraced()
    {
        // The same tag is noted before the try block and again after the catch, so both notes run
        // even if the print throws.
        TraceLogger.note(("nktixd3_1693364399149"));
        try
        {
            System.out.println("wsdltj9 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

        TraceLogger.note(("nktixd3_1693364399149"));
    }

    public Date getCompletionDate()
    {
        return new Date();
    }
}
