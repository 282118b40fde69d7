/*
 * ProbeEta's constructor drives ten probes, one call each, in order. Together they print a banner,
 * a label, failure lines, nine running sums and three clock-comparison results.
 * checkClockAroundSync brackets its comparison with two mark calls. syncAndPrintFailure and
 * currentDateAndSync each call TraceLogger.note before their main work. The methods share no
 * fields, so each can also be called on its own. Only currentDateAndSync returns a value, which
 * the constructor discards.
 */
package app.diagnostics3;

import java.util.Date;

public class ProbeEta
{
    public ProbeEta()
    {
        printBanner();
        printFailureNotice();
        currentDateAndSync();
        syncAndPrintFailure();
        sumIndexes();
        printLabel();
        checkClockTicks();
        printFailureAlert();
        checkClockAroundSync();
        checkClockSteady();
    }

    public void syncAndPrintFailure()
    {
        // note runs before the try, so it runs even if the print throws.
        app.trace.TraceLogger.note("kdirwc2_1693364399911");
        try {
            System.out.println("afkevd3 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentDateAndSync()
    {
        // The Date is created after note returns, so it reflects the time after tracing.
        app.trace.TraceLogger.note("oxzzqc2_1693364399911");
        return new Date();
    }

    public void checkClockTicks()
    {
        // Three clock reads occur: the baseline, one for the "<" test and one for the "==" test.
        // For example, readings of 2000, 2000 and 2002 print "moving forward", because only the
        // third reading is compared for equality.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("hbhdjg6 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("hbhdjg6 Time stood still!");
        }
        else
        {
            System.out.println("hbhdjg6 Ok, time still moving forward");
        }
    }

    public void checkClockAroundSync()
    {
        // The same mark identifier is sent before the baseline read and again after the result
        // prints.
        app.trace.TraceLogger.mark("uwwama0_1693364399911");
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("irhfhi8 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("irhfhi8 Time stood still!");
        }
        else
        {
            System.out.println("irhfhi8 Ok, time still moving forward");
        }
        app.trace.TraceLogger.mark("uwwama0_1693364399911");
    }

    public void printBanner()
    {
        System.out.println("omfaja0 omfaja0");
    }

    public void checkClockSteady()
    {
        // The same three-reading comparison as checkClockTicks, distinguished only by the vesjmj9
        // tag on its lines.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("vesjmj9 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("vesjmj9 Time stood still!");
        }
        else
        {
            System.out.println("vesjmj9 Ok, time still moving forward");
        }
    }

    public void printFailureAlert()
    {
        try {
            System.out.println("wpzabh7 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void printLabel()
    {
        System.out.println("yusbxf5 yusbxf5");
    }

    public void sumIndexes()
    {
        // Prints nine running totals: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        int total = 0;
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
    }

    public void printFailureNotice()
    {
        // A runtime exception from println is caught and its trace printed rather than aborting
        // the constructor.
        try {
            System.out.println("zxawgb1 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
