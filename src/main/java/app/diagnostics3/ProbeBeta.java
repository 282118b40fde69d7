/*
 * Printing runs through the constructor, which calls each of the ten methods once, in order. The
 * probes print tagged "Failed" lines, nine running sums three times over, and a label. Two of them
 * create Date objects, and three pass fixed identifiers to app.trace.TraceLogger. The constructor
 * discards the Date values returned by currentDate and timestampAndSync, so during construction
 * only their TraceLogger calls have any effect. Other callers get a Date for the moment of the
 * call.
 */
package app.diagnostics3;

import java.util.Date;

public class ProbeBeta
{
    public ProbeBeta()
    {
        sumIndexesAndSync();
        printFailureAlert();
        currentDate();
        timestampAndSync();
        sumIndexes();
        accumulateSum();
        // printLabel sits between two clock checks, so its line separates their outputs.
        printLabel();
        printFailureNotice();
        printFailureWarning();
        printFailureLog();
    }

    public void printFailureNotice()
    {
        // A runtime exception from the print is caught and its stack trace printed, so
        // construction goes on to the next probe.
        try {
            System.out.println("avpyih7 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentDate()
    {
        // The Date is created before the mark call, so it marks the moment just before tracing.
        Date now = new Date();
        app.trace.TraceLogger.mark("rvejda0_1693364399848");
        return now;
    }

    public void printFailureLog()
    {
        try {
            System.out.println("scsbhj9 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureAlert()
    {
        try {
            System.out.println("uleslb1 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void sumIndexes()
    {
        int total = 0;
        // Prints nine totals: 0, 1, 3, 6, 10, 15, 21, 28, 36.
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

    public Date timestampAndSync()
    {
        // Here the mark call comes first and the Date is created afterwards, the reverse of
        // currentDate.
        app.trace.TraceLogger.mark("ykznqa0_1693364399848");
        return new Date();
    }

    public void printLabel()
    {
        System.out.println("xleseg6 xleseg6");
    }

    public void printFailureWarning()
    {
        try {
            System.out.println("xwszri8 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void sumIndexesAndSync()
    {
        int total = 0;
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
        // The mark call runs only after the ninth total, 36, is printed.
        app.trace.TraceLogger.mark("dvmxoa0_1693364399847");
    }
}
