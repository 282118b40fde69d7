/*
 * Prints five "Failed" lines, a sum run, a banner and two clock-direction checks. No Date is
 * involved. The constructor sets the order. TraceLogger calls sit at the start of some methods,
 * and in reportFailureLogged one tag is marked both before and after the print. No method reads or
 * writes shared state.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

public class DiagnosticsReportG {
    /**
     * The five failure methods run in the order Fourth, Fifth, Third, Logged, plain, Second, mixed
     * in with the other steps.
     */
    public DiagnosticsReportG() {
        checkClockDirectionSecond();

        reportFailureFourth();

        reportFailureFifth();

        printSumFirst();

        reportFailureThird();

        reportFailureLogged();

        checkClockDirection();

        reportFailure();

        printBannerFirst();

        reportFailureSecond();
    }

    /**
     * Compares start with a new clock read for each branch. The backward message needs a read
     * below start; the standstill message needs a read in the same millisecond.
     */
    public void checkClockDirection() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("bxssdg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("bxssdg6 Time stood still!");
        } else {
            System.out.println("bxssdg6 Ok, time still moving forward");
        }
    }

    /**
     * Catches any Exception from the print and prints its stack trace instead of passing it on.
     */
    public void reportFailure() {

        try {
            System.out.println("ebkmbh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFailureSecond() {

        try {
            System.out.println("eyyglj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same check as checkClockDirection, with its own prefix; it runs first in the
     * constructor.
     */
    public void checkClockDirectionSecond() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("jbsppa0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("jbsppa0 Time stood still!");
        } else {
            System.out.println("jbsppa0 Ok, time still moving forward");
        }
    }

    public void printBannerFirst() {
        System.out.println("qclvii8 qclvii8");
    }

    /**
     * Marks the same tag before and after the try. Since the catch handles an Exception, the
     * second mark runs even after a failed print.
     */
    public void reportFailureLogged() {
        TraceLogger.mark("uejztb1_1693364399414");
        try {
            System.out.println("snstgf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.mark("uejztb1_1693364399414");
    }

    /**
     * Differs from reportFailure only in the text printed.
     */
    public void reportFailureThird() {
        try {
            System.out.println("srqjee4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both tag calls run before the try, so they happen even if the print throws.
     */
    public void reportFailureFourth() {
        TraceLogger.note("wwwiid3_1693364399414");
        TraceLogger.record("swruqc2_1693364399414");
        try {
            System.out.println("syblgb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two notes run before the loop. Then the running totals 0, 1, 3, 6, 10, 15, 21, 28, 36 are
     * printed.
     */
    public void printSumFirst() {
        TraceLogger.note("ouuqsd3_1693364399414");
        TraceLogger.note("lbavdd3_1693364399414");
        int total = 0;
        for (int idx = 0; idx < 9; idx++) {
            total = total + idx;
            System.out.println("" + total);
        }
    }

    /**
     * Prints its own failure line; an Exception is reported as a stack trace.
     */
    public void reportFailureFifth() {
        try {
            System.out.println("yiarbc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
