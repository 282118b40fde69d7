/*
 * ProbeKappa's constructor runs its ten probes once each, in the order listed. It prints labels,
 * banners, nine running sums and three clock-comparison results, and creates one discarded Date.
 * Two print methods sit between a pair of identical TraceLogger calls, and one prints before a
 * single record call. No fields are shared, so only the constructor fixes the order of output and
 * trace calls.
 */
package app.diagnostics3;

import java.util.Date;

public class ProbeKappa
{
    public ProbeKappa()
    {
        // The Date returned here is not kept.
        currentDate();
        printLabel();
        printBannerBetweenSyncs();
        checkClockMonotonic();
        printBanner();
        sumIndexes();
        checkClockSteady();
        printLabelBetweenSyncs();
        printLabelAndSync();
        checkClockTicks();
    }

    public void checkClockTicks()
    {
        long timestamp = System.currentTimeMillis();
        // The baseline and this reading must differ for "Time travelling" to print, and only a
        // reading earlier than the baseline triggers it.
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("bnacqj9 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("bnacqj9 Time stood still!");
        }
        else
        {
            System.out.println("bnacqj9 Ok, time still moving forward");
        }
    }

    public Date currentDate()
    {
        return new Date();
    }

    public void printBannerBetweenSyncs()
    {
        // The same identifier goes to record before and after the banner prints, bracketing it.
        app.trace.TraceLogger.record("fqhqib1_1693364399910");
        System.out.println("kdfyic2 kdfyic2");
        app.trace.TraceLogger.record("fqhqib1_1693364399910");
    }

    public void printBanner()
    {
        System.out.println("ktjnae4 ktjnae4");
    }

    public void printLabelBetweenSyncs()
    {
        // note is called with the same identifier on both sides of the println.
        app.trace.TraceLogger.note("toxrrc2_1693364399910");
        System.out.println("qnrukh7 qnrukh7");
        app.trace.TraceLogger.note("toxrrc2_1693364399910");
    }

    public void checkClockSteady()
    {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("rmpvkg6 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("rmpvkg6 Time stood still!");
        }
        else
        {
            System.out.println("rmpvkg6 Ok, time still moving forward");
        }
    }

    public void checkClockMonotonic()
    {
        // Reads the clock up to three times. For example, 3000, 3000, 3000 prints "Time stood
        // still", while 3000, 3000, 3001 prints "moving forward".
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("vspvxd3 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("vspvxd3 Time stood still!");
        }
        else
        {
            System.out.println("vspvxd3 Ok, time still moving forward");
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

    public void printLabelAndSync()
    {
        System.out.println("yipxli8 yipxli8");
        // record runs only after the label has printed.
        app.trace.TraceLogger.record("spsjzb1_1693364399910");
    }

    public void printLabel()
    {
        System.out.println("ztbfvb1 ztbfvb1");
    }
}
