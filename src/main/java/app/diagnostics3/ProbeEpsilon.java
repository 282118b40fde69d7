/*
 * ProbeEpsilon's constructor runs its ten probes once each, in the listed order, with no shared
 * state between them. Three probes compare clock readings and print one of three tagged lines. Two
 * of those comparisons are wrapped by matching TraceLogger calls with a repeated identifier. Four
 * methods return a fresh Date, which the constructor discards. The rest print a failure line, nine
 * running sums, or a banner preceded by two TraceLogger calls.
 */
package app.diagnostics3;

import java.util.Date;

public class ProbeEpsilon
{
    public ProbeEpsilon()
    {
        checkClockAroundSync();
        checkClockBetweenSyncs();
        currentTimestamp();
        printFailureNotice();
        sumIndexes();
        printBannerAndSync();
        currentDate();
        currentInstant();
        checkClockTicks();
        currentDateValue();
    }

    public Date currentDate()
    {
        return new Date();
    }

    public void checkClockTicks()
    {
        // The baseline is read once. Each test then reads the clock afresh, so with readings of
        // 500, 500 and 501 the code skips the first two branches and prints "moving forward".
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("foezpi8 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("foezpi8 Time stood still!");
        }
        else
        {
            System.out.println("foezpi8 Ok, time still moving forward");
        }
    }

    public void sumIndexes()
    {
        int total = 0;
        // Prints nine totals, ending at 0+1+…+8 = 36.
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
    }

    public void checkClockBetweenSyncs()
    {
        // track is called with the same identifier before the baseline read and again after the
        // printed result. The whole comparison sits between the two calls.
        app.trace.TraceLogger.track("brutdd3_1693364399913");
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("mgoyib1 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("mgoyib1 Time stood still!");
        }
        else
        {
            System.out.println("mgoyib1 Ok, time still moving forward");
        }
        app.trace.TraceLogger.track("brutdd3_1693364399913");
    }

    public void printBannerAndSync()
    {
        // mark and record both run before the banner is printed.
        app.trace.TraceLogger.mark("yxsgaa0_1693364399913");
        app.trace.TraceLogger.record("xozysb1_1693364399913");
        System.out.println("mxkgaf5 mxkgaf5");
    }

    public Date currentTimestamp()
    {
        // Returns a new Date on each call. currentDate, currentDateValue and currentInstant do the
        // same.
        return new Date();
    }

    public void checkClockAroundSync()
    {
        // The same identifier goes to mark here and again after the if/else. Whichever line prints
        // falls between the two calls.
        app.trace.TraceLogger.mark("uienma0_1693364399913");
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("pxwfqa0 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("pxwfqa0 Time stood still!");
        }
        else
        {
            System.out.println("pxwfqa0 Ok, time still moving forward");
        }
        app.trace.TraceLogger.mark("uienma0_1693364399913");
    }

    public Date currentDateValue()
    {
        return new Date();
    }

    public void printFailureNotice()
    {
        // Catches any runtime exception from the print and prints its stack trace, so the later
        // probes still run.
        try {
            System.out.println("umkumd3 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentInstant()
    {
        return new Date();
    }
}
