/*
 * Constructing a ProbeDelta runs ten probes once each, in the order listed. They print tagged
 * lines, print nine running sums, create Dates and pass fixed identifiers to
 * app.trace.TraceLogger. The constructor drops every Date they return, so the Date-producing
 * methods matter only to direct callers or for their TraceLogger calls.
 */
package app.diagnostics3;

import java.util.Date;

public class ProbeDelta
{
    public ProbeDelta()
    {
        printBannerAndSync();
        sumIndexes();
        currentDate();
        printFailureNotice();
        printBanner();
        stampAndSync();
        printLabel();
        printTag();
        stampTwiceAndSync();
        currentDateValue();
    }

    public Date currentDate()
    {
        return new Date();
    }

    public void printFailureNotice()
    {
        try {
            System.out.println("dgxeid3 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public Date stampAndSync()
    {
        // The Date is taken before record is called, so it reflects the time before tracing.
        Date now = new Date();
        app.trace.TraceLogger.record("vrqxfb1_1693364399845");
        return now;
    }

    public Date currentDateValue()
    {
        return new Date();
    }

    public void printBanner()
    {
        System.out.println("mrokge4 mrokge4");
    }

    public void printLabel()
    {
        System.out.println("mwznwg6 mwznwg6");
    }

    public Date stampTwiceAndSync()
    {
        // mark is called with the same identifier both before and after the Date is created,
        // bracketing its creation.
        app.trace.TraceLogger.mark("dieoba0_1693364399845");
        Date now = new Date();
        app.trace.TraceLogger.mark("dieoba0_1693364399845");
        return now;
    }

    public void printTag()
    {
        System.out.println("sjyzyh7 sjyzyh7");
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

    public void printBannerAndSync()
    {
        System.out.println("zbqqxa0 zbqqxa0");
        // mark runs only after the banner line has been printed.
        app.trace.TraceLogger.mark("hzfbha0_1693364399845");
    }
}
