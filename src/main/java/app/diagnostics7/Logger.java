/*
 * Building a Logger prints running totals, two clock-check messages, two "Failed" lines and two
 * fixed lines, reads the clock three times for Date results, and records or traces tags with
 * TraceLogger. The constructor calls each of the ten public methods once, in order. No fields
 * exist, so the methods share nothing.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

import java.util.Date;

public class Logger
{
    public Logger()
    {
        sumRange();
        getStartDate();
        checkClockTraced();
        getCurrentDate();
        checkClockSkew();
        printStatus();
        printFailureSecond();
        printFailure();
        printBanner();
        getCreatedDate();
    }

    public void     printFailure()
    {
        // If println throws, the catch prints the stack trace and lets the constructor carry on.
        try
        {
            System.out.println("fbcebh7 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public void     checkClockTraced()
    {
        long start = System.currentTimeMillis();

        // Each branch test reads the clock anew against the single stored start. For example,
        // start 900 with readings 900 then 901 prints the forward-moving message.
        if ( System.currentTimeMillis() < start )
            System.out.println("gucjic2 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("gucjic2 Time stood still!");
        else
            System.out.println("gucjic2 Ok, time still moving forward");

        // A record call and then a trace call, with two different tags, follow the clock message.
        TraceLogger.record(("niunuc2_1693364399109"));
        TraceLogger.trace(("bhljub1_1693364399109"));
    }

    public void     printFailureSecond()
    {
        try
        {
            System.out.println("gzoxjg6 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public void sumRange()
    {
        int sum = 0;
        // Prints the running sums for i = 0..8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void printStatus()
    {
        System.out.println("mmvikf5 mmvikf5");

    }

    public Date getStartDate()
    {
        // The Date is taken before the record call, so the returned time comes before that call
        // rather than after.
        Date date = new Date();
        TraceLogger.record(("ksfpqc2_1693364399109"));
        return date;
    }

    public void printBanner()
    {
        System.out.println("rfmwei8 rfmwei8");

    }

    public Date getCreatedDate()
    {
        return new Date();
    }

    public void     checkClockSkew()
    {
        long start = System.currentTimeMillis();

        if ( System.currentTimeMillis() < start )
            System.out.println("xomyqe4 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("xomyqe4 Time stood still!");
        else
            System.out.println("xomyqe4 Ok, time still moving forward");

        // A single record call follows the clock message, whichever branch printed.
        TraceLogger.record(("ijkgic2_1693364399109"));
    }

    public Date getCurrentDate()
    {
        return new Date();
    }
}
