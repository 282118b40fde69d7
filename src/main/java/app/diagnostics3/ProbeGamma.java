/*
 * ProbeGamma's constructor calls each of its ten probes once, in a fixed order. It starts with a
 * banner preceded by two TraceLogger calls, then a plain banner and a label. Next come three
 * nine-step summing runs, two discarded Dates and two clock comparisons. Two of the summing
 * methods make one TraceLogger call before their loop, so the trace is recorded before any totals
 * print.
 */
package app.diagnostics3;

import java.util.Date;

public class ProbeGamma
{
    public ProbeGamma()
    {
        printBannerAndSync();
        printBanner();
        printLabel();
        sumIndexesAfterSync();
        sumIndexesWithSync();
        currentTimestamp();
        currentDate();
        sumIndexes();
        checkClockSteady();
        checkClockTicks();
    }

    public void printBannerAndSync()
    {
        // record and then mark run before the banner line prints.
        app.trace.TraceLogger.record("sclmsb1_1693364399848");
        app.trace.TraceLogger.mark("ticcea0_1693364399848");
        System.out.println("epyzya0 epyzya0");
    }

    public void checkClockTicks()
    {
        // The baseline is followed by up to two more reads. With readings of 700, 699 the first
        // test succeeds and "Time travelling" prints without a third read.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("fmvdlj9 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("fmvdlj9 Time stood still!");
        }
        else
        {
            System.out.println("fmvdlj9 Ok, time still moving forward");
        }
    }

    public void sumIndexesWithSync()
    {
        // track runs before the total is initialised, so it precedes all nine printed totals.
        app.trace.TraceLogger.track("tyfnhd3_1693364399848");
        int total = 0;
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
    }

    public void sumIndexes()
    {
        int total = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36, one per line.
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
    }

    public void checkClockSteady()
    {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("lhzogi8 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("lhzogi8 Time stood still!");
        }
        else
        {
            System.out.println("lhzogi8 Ok, time still moving forward");
        }
    }

    public void printBanner()
    {
        System.out.println("lobneb1 lobneb1");
    }

    public void printLabel()
    {
        System.out.println("tlewlc2 tlewlc2");
    }

    public Date currentDate()
    {
        // Returns a new Date for the moment of the call. The constructor ignores it.
        return new Date();
    }

    public void sumIndexesAfterSync()
    {
        // record runs before the loop starts, unlike sumIndexesWithSync, which uses track.
        app.trace.TraceLogger.record("cawyzb1_1693364399848");
        int total = 0;
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
    }

    public Date currentTimestamp()
    {
        return new Date();
    }
}
