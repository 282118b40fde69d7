/*
 * The constructor calls each public method once in order, printing fixed lines and running sums,
 * building Dates it discards, and making TraceLogger calls; no state carries between methods.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

import java.util.Date;

public class TickLogger {

    public TickLogger() {
        logFailure();
        nowDate();
        sumRange();
        sampleDate();
        printHeader();
        stampDate();
        captureDate();
        runDoubleCheck();
        printBanner();
        sumTotals();
    }

    public void runDoubleCheck() {
        // The same string is traced before and after the printed line.
        TraceLogger.trace("qzyjbd3_1693364399026");
        System.out.println("cximah7 cximah7");
        TraceLogger.trace("qzyjbd3_1693364399026");
    }

    public void sumRange() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println("" + total);
        }
    }

    public void logFailure() {
        // Prints the Failed line on every call; the catch only handles an Exception thrown while
        // printing.
        try {
            System.out.println("hxduea0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBanner() {
        System.out.println("soffvi8 soffvi8");
    }

    public Date captureDate() {
        // The Date is captured before the record and mark calls.
        final Date date = new Date();
        TraceLogger.record("bdawvb1_1693364399026");
        TraceLogger.mark("ihyrka0_1693364399026");
        return date;
    }

    public Date nowDate() {
        return new Date();
    }

    public Date sampleDate() {
        return new Date();
    }

    public void printHeader() {
        // Both record calls come before the printed line.
        TraceLogger.record("grtmlb1_1693364399026");
        TraceLogger.record("ffjawb1_1693364399026");
        System.out.println("wjbnbe4 wjbnbe4");
    }

        public void sumTotals() {
            int total = 0;
            // Prints the running total 0, 1, 3, 6, 10, 15, 21, 28, 36.
            for (int i = 0; i < 9; i++) {
                total += i;
                System.out.println("" + total);
            }
        }

    public Date stampDate() {
        return new Date();
    }

}
