/*
 * ProbeZeta's constructor calls each of its ten methods once, in order. The methods print tagged
 * "Failed" lines, nine running sums and two clock-comparison results, and create three discarded
 * Dates. Three methods make two TraceLogger calls after their main work: after the summing loop,
 * after a failure print and after a clock comparison. So in each of those methods the trace
 * follows the printed output.
 */
package app.diagnostics3;

import java.util.Date;

public class ProbeZeta
{
    public ProbeZeta()
    {
        sumIndexesAndSync();
        currentInstant();
        printFailureNotice();
        checkClockAndSync();
        printFailureAndSync();
        printFailureWarning();
        checkClockTicks();
        currentDateValue();
        currentDate();
        printFailureLog();
    }

    public void printFailureNotice()
    {
        // A runtime exception from the print is caught and its stack trace printed, letting the
        // constructor continue.
        try {
            System.out.println("bfydpc2 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockTicks()
    {
        // The baseline is compared with up to two more readings. Readings of 900 and 899 print
        // "Time travelling"; readings of 900, 900, 900 print "Time stood still".
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("euttjg6 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("euttjg6 Time stood still!");
        }
        else
        {
            System.out.println("euttjg6 Ok, time still moving forward");
        }
    }

    public void sumIndexesAndSync()
    {
        int total = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
        // mark and then note run only after all nine totals are printed.
        app.trace.TraceLogger.mark("ppxyya0_1693364399909");
        app.trace.TraceLogger.note("hkoyjc2_1693364399909");
    }

    public Date currentDate()
    {
        return new Date();
    }

    public void printFailureLog()
    {
        try {
            System.out.println("ldgraj9 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureAndSync()
    {
        try {
            System.out.println("pvdome4 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
        // track and then record run after the try/catch, whether or not the print threw an
        // Exception.
        app.trace.TraceLogger.track("vkevtd3_1693364399909");
        app.trace.TraceLogger.record("uvrtrb1_1693364399909");
    }

    public void checkClockAndSync()
    {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("rjofnd3 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("rjofnd3 Time stood still!");
        }
        else
        {
            System.out.println("rjofnd3 Ok, time still moving forward");
        }
        // track then mark run after the clock result line, whichever branch printed it.
        app.trace.TraceLogger.track("pgnzdd3_1693364399909");
        app.trace.TraceLogger.mark("wfqgra0_1693364399909");
    }

    public Date currentDateValue()
    {
        return new Date();
    }

    public void printFailureWarning()
    {
        try {
            System.out.println("sjvbof5 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentInstant()
    {
        // Returns a new Date each call. The constructor discards it.
        return new Date();
    }
}
