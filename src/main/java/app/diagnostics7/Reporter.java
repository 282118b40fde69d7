/*
 * Building a Reporter prints two clock-check messages, two "Failed" lines, a banner and a status
 * line, creates four Dates, and passes tags to TraceLogger. The constructor calls each of the ten
 * public methods once, in order; none keeps fields, so each call stands alone.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

import java.util.Date;

public class Reporter
{
    public Reporter()
    {
        checkClockTrend();
        getCreatedDate();
        checkClockSkew();
        getCompletionDate();
        printFailureTraced();
        getRecordedDate();
        getUpdatedDate();
        printTracedBanner();
        printStatus();
        printFailure();
    }

    public void printTracedBanner()
    {
        // The banner prints first, and the mark is sent afterwards.
        System.out.println("axtzeh7 axtzeh7");

        TraceLogger.mark(("biwfma0_1693364399108"));
    }

    public Date getRecordedDate()
    {
        return new Date();
    }

    public void     checkClockSkew()
    {
        // start holds the only stored reading. Each test reads the clock again, so "==" can fail
        // even when the "<" test's own reading matched start.
        long start = System.currentTimeMillis();

        // For example, start 40 with test readings 40 then 41 prints "Ok, time still moving
        // forward".
        if ( System.currentTimeMillis() < start )
            System.out.println("bjztxc2 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("bjztxc2 Time stood still!");
        else
            System.out.println("bjztxc2 Ok, time still moving forward");
    }

    public void     printFailure()
    {
        // A print failure is caught and its stack trace printed, so the constructor is not cut
        // short.
        try
        {
            System.out.println("ggughj9 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

    }

    public void printStatus()
    {
        System.out.println("ktpyzi8 ktpyzi8");

    }

    public Date getCompletionDate()
    {
        // A trace and then a record, with different tags, happen before the Date is created.
        TraceLogger.trace(("lbyiib1_1693364399108"));
        TraceLogger.record(("yuoybc2_1693364399108"));
        return new Date();
    }

    public void     printFailureTraced()
    {
        try
        {
            System.out.println("vyoroe4 Failed");
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

        // Both traces run after the try/catch completes, whether or not the print threw.
        TraceLogger.trace(("qagpmb1_1693364399108"));
        TraceLogger.trace(("uofmeb1_1693364399108"));
    }

    public Date getCreatedDate()
    {
        return new Date();
    }

    public Date getUpdatedDate()
    {
        return new Date();
    }

    public void     checkClockTrend()
    {
        // Same three-way check as checkClockSkew; each comparison takes a fresh clock reading
        // against start.
        long start = System.currentTimeMillis();

        if ( System.currentTimeMillis() < start )
            System.out.println("zfbxma0 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("zfbxma0 Time stood still!");
        else
            System.out.println("zfbxma0 Ok, time still moving forward");
    }
}
