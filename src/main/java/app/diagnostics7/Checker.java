/*
 * Building a Checker writes a fixed run of console lines and passes tags to TraceLogger. The
 * constructor calls each of the ten public methods once, in a set order, so the output order
 * follows that call list. No fields exist, so nothing carries over between calls.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

import java.util.Date;

public class Checker
{
    public Checker()
    {
        // Output from the methods below appears in exactly this order; reordering these calls
        // reorders the console text and the trace calls.
        printBannerAndTrace();
        printVersion();
        sumRange();
        printStatus();
        getStartDate();
        sumRangeTraced();
        printTracedBanner();
        getEndDate();
        printBanner();
        getRecordDate();
    }

    public void printBanner()
    {
        System.out.println("bnpsni8 bnpsni8");

    }

    public void sumRange()
    {
        int sum = 0;
        // After each step it prints the running total for i from 0 to 8: 0, 1, 3, 6, 10, 15, 21,
        // 28, 36.
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void printVersion()
    {
        System.out.println("dvlaqb1 dvlaqb1");

    }

    public Date getRecordDate()
    {
        return new Date();
    }

    public void sumRangeTraced()
    {
        // The tag is traced before the loop, so the trace call comes before the nine printed
        // totals.
        TraceLogger.trace(("bgpudb1_1693364399126"));
        int sum = 0;
        for ( int i=0; i<9; ++i )
        {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void printTracedBanner()
    {
        // The same tag is recorded both before and after the print, so the two calls bracket the
        // banner line.
        TraceLogger.record(("ekvslc2_1693364399126"));
        System.out.println("jrprag6 jrprag6");
        TraceLogger.record(("ekvslc2_1693364399126"));
    }

    public Date getStartDate()
    {
        return new Date();
    }

    public void printStatus()
    {
        System.out.println("rbtfed3 rbtfed3");

    }

    public Date getEndDate()
    {
        return new Date();
    }

    public void printBannerAndTrace()
    {
        System.out.println("zalmfa0 zalmfa0");
        TraceLogger.trace(("zpapxb1_1693364399126"));
    }
}
