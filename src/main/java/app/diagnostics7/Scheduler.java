/*
 * Building a Scheduler prints running totals, two clock-check messages, two "Failed" lines and
 * four fixed lines, builds one Date, and sends tags to TraceLogger. The constructor calls each of
 * the ten public methods once, in order. No fields are held, so the order of calls affects only
 * the order of the output.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

import java.util.Date;

public class Scheduler
{
    public Scheduler()
    {
        getStartDate();
        checkClockTraced();
        sumRangeTraced();
        printFailure();
        printStatusTraced();
        printBanner();
        checkClockDrift();
        printFailureSecond();
        printStatus();
        printVersion();
    }

    public void sumRangeTraced()
    {
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36, the total after each i from 0 to 8.
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
        // A note and then a mark follow the loop, after all nine totals have been printed.
        TraceLogger.note(("pbbood3_1693364399117"));
        TraceLogger.mark(("orqcna0_1693364399117"));
    }

    public void     checkClockTraced()
    {
        // The record call is made before start is read, so it sits outside the timed span.
        TraceLogger.record(("qvdmwc2_1693364399117"));
        long start = System.currentTimeMillis();

        // Each test reads the clock afresh. If start is 300 and the readings are 300 and 300,
        // "Time stood still!" prints; if the second reading is 301, the forward line prints
        // instead.
        if ( System.currentTimeMillis() < start )
            System.out.println("imijsb1 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("imijsb1 Time stood still!");
        else
            System.out.println("imijsb1 Ok, time still moving forward");
    }

    public Date getStartDate()
    {
        return new Date();
    }

    public void printBanner()
    {
        System.out.println("kmamqf5 kmamqf5");

    }

    public void printStatusTraced()
    {
        System.out.println("kqizre4 kqizre4");
        // The note comes after the status line has been printed.
        TraceLogger.note(("bragsd3_1693364399117"));
    }

    public void     printFailure()
    {
        // A throw during printing is caught and its stack trace printed, so the constructor
        // continues.
        try
        {
            System.out.println("vdpged3 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public void printVersion()
    {
        System.out.println("wpnzlj9 wpnzlj9");

    }

    public void printStatus()
    {
        System.out.println("wvczii8 wvczii8");

    }

    public void     printFailureSecond()
    {
        try
        {
            System.out.println("wyipdh7 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public void     checkClockDrift()
    {
        // Same three-way comparison as checkClockTraced, without a trace call.
        long start = System.currentTimeMillis();

        if ( System.currentTimeMillis() < start )
            System.out.println("yapdug6 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("yapdug6 Time stood still!");
        else
            System.out.println("yapdug6 Ok, time still moving forward");
    }
}
