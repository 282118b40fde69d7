/*
 * Prints two banners, two sum runs and a "Failed" line, and creates five Date objects that are
 * discarded. The constructor fixes the order. TraceLogger is called before the loop in
 * printSumLogged and after the Date is made in the two date methods that use it. There is no
 * shared state.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

import java.util.Date;

public class DiagnosticsReportH {
    /**
     * The banners print Second then First, and the date methods run in the order Bracketed, Third,
     * plain, Logged, Second.
     */
    public DiagnosticsReportH() {
        printBannerSecond();

        printBannerFirst();

        currentDateBracketed();

        printSumFirst();

        currentDateThird();

        reportFailure();

        currentDate();

        currentDateLogged();

        currentDateSecond();

        printSumLogged();
    }

    public void printBannerFirst() {
        System.out.println("fcjrub1 fcjrub1");
    }

    /**
     * Nine lines of running totals, ending at 36.
     */
    public void printSumFirst() {
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    /**
     * Traces once before the sums; nothing is traced after them.
     */
    public void printSumLogged() {
        TraceLogger.trace("akjvoa0_1693364399412");
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    /**
     * The Date is created before the trace, so it is no later than that call.
     */
    public Date currentDateLogged() {
        Date result = new Date();
        TraceLogger.trace("bcigoa0_1693364399412");
        return result;
    }

    public Date currentDate() {
        return new Date();
    }

    public Date currentDateSecond() {
        return new Date();
    }

    /**
     * An Exception from the print becomes a stack trace, not a failure of the constructor.
     */
    public void reportFailure() {

        try {
            System.out.println("nolagf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBannerSecond() {
        System.out.println("npxnia0 npxnia0");
    }

    /**
     * Behaves like currentDateLogged: the Date comes first, then one trace with its own tag.
     */
    public Date currentDateBracketed() {
        Date result = new Date();
        TraceLogger.trace("oytjda0_1693364399412");
        return result;
    }

    public Date currentDateThird() {
        return new Date();
    }
}
