/*
 * ProbeIota's constructor calls each of its ten methods once, in order. Six of them run the same
 * nine-step summing loop, so one construction prints the sequence 0 to 36 six times: 54 total
 * lines. Two methods print failure lines, with TraceLogger calls placed before the print in one
 * and after it in the other. Two methods return a fresh Date that the constructor discards.
 */
package app.diagnostics3;

import java.util.Date;

public class ProbeIota
{
    public ProbeIota()
    {
        syncAndPrintFailure();
        accumulateSum();
        printFailureAndSync();
        sumRunning();
        sumRange();
        sumIndexes();
        sumIndexesAndSync();
        currentDate();
        currentInstant();
        sumTriangular();
    }

    public void sumIndexesAndSync()
    {
        // note and then mark both run before the summing loop.
        app.trace.TraceLogger.note("oscxjc2_1693364399848");
        app.trace.TraceLogger.mark("eorzya0_1693364399848");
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
        // Prints the running totals 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
    }

    public void accumulateSum()
    {
        int total = 0;
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
    }

    public void syncAndPrintFailure()
    {
        // track then note run before the try, so both happen before any failure line prints.
        app.trace.TraceLogger.track("wpdcad3_1693364399848");
        app.trace.TraceLogger.note("rdqvnc2_1693364399848");
        try {
            System.out.println("haqpea0 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void sumTriangular()
    {
        int total = 0;
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
    }

    public void sumRunning()
    {
        int total = 0;
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
    }

    public void sumRange()
    {
        int total = 0;
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
    }

    public Date currentDate()
    {
        return new Date();
    }

    public void printFailureAndSync()
    {
        try {
            System.out.println("vpqrlc2 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
        // record runs after the try/catch, so it runs both when the print succeeds and when an
        // Exception from it was caught.
        app.trace.TraceLogger.record("nhnngb1_1693364399848");
    }

    public Date currentInstant()
    {
        // Returns a new Date on each call. The constructor calls it and discards the result.
        return new Date();
    }
}
