/*
 * Building a Counter prints fixed lines, running totals and three clock-check messages, and sends
 * tags to TraceLogger. The constructor calls each of the ten public methods once, in order. No
 * fields exist, and the clock checks rely only on System.currentTimeMillis.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

import java.util.Date;

public class Counter
{
    public Counter()
    {
        printVersion();
        checkClockDrift();
        sumRange();
        sumRangeTraced();
        printStatus();
        printBanner();
        printBannerTraced();
        getCurrentDate();
        checkClockSkew();
        checkClockTraced();
    }

    public void printBanner()
    {
        System.out.println("darpaf5 darpaf5");

    }

    public Date getCurrentDate()
    {
        return new Date();
    }

    public void printStatus()
    {
        System.out.println("kekgfe4 kekgfe4");

    }

    public void sumRange()
    {
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36: the total after adding each i from 0 to 8.
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void sumRangeTraced()
    {
        int sum = 0;
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
        // Both trace calls come only after all nine totals have been printed.
        TraceLogger.trace(("mtbebb1_1693364399125"));
        TraceLogger.record(("gkeefc2_1693364399125"));
    }

    public void     checkClockSkew()
    {
        // Only this first reading is stored. Each comparison below reads the clock again, so the
        // "<" test and the "==" test use separate readings.
        long start = System.currentTimeMillis();

        // Example: start is 500 and the first test reads 500, so it fails. If the second read
        // returns 501, the "==" test fails too and the forward-moving message prints.
        if ( System.currentTimeMillis() < start )
            System.out.println("rhqzgi8 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("rhqzgi8 Time stood still!");
        else
            System.out.println("rhqzgi8 Ok, time still moving forward");
    }

    public void printBannerTraced()
    {
        System.out.println("uqjmhg6 uqjmhg6");
        // The mark follows the banner, so it is sent after the line reaches standard output.
        TraceLogger.mark(("rwsbja0_1693364399125"));
    }

    public void     checkClockTraced()
    {
        long start = System.currentTimeMillis();

        if ( System.currentTimeMillis() < start )
            System.out.println("vodpej9 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("vodpej9 Time stood still!");
        else
            System.out.println("vodpej9 Ok, time still moving forward");

        // Both marks run after whichever of the three messages was printed.
        TraceLogger.mark(("wclhka0_1693364399125"));
        TraceLogger.mark(("pvnuea0_1693364399125"));
    }

    public void printVersion()
    {
        System.out.println("wsuuwa0 wsuuwa0");

    }

    public void     checkClockDrift()
    {
        long start = System.currentTimeMillis();

        if ( System.currentTimeMillis() < start )
            System.out.println("xrolrb1 Time travelling, woo hoo!");
        else
        if ( System.currentTimeMillis() == start )
            System.out.println("xrolrb1 Time stood still!");
        else
            System.out.println("xrolrb1 Ok, time still moving forward");
    }
}
