/*
 * Construction runs ten steps in a fixed order that share no state. It prints fixed lines, one of
 * them inside a try block bracketed by two identical TraceLogger.trace calls, and runs one
 * running-sum loop after a mark call. Five methods build a Date from the current time, one after
 * its Date is created also calling note and trace. One step compares System.currentTimeMillis
 * readings once.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class DateSnapshotRunner {
    public DateSnapshotRunner() {
        logAndPrintBounds();
        logSumRange();
        readDateLatest();
        readDate();
        checkClockDirection();
        printNotice();
        readTimestamp();
        runGuardedPrintFirst();
        logAndReadDate();
        readDateBackup();
    }

    public Date logAndReadDate() {
        // The Date is created before the note and trace calls, so the returned time comes before
        // both.
        Date date = new Date();
        TraceLogger.note("wcgdtc2_1693364399096");
        TraceLogger.trace("isfgdb1_1693364399096");
        return date;
    }

    public Date readDate() {
        return new Date();
    }

    public void printNotice() {
        System.out.println("ktnfxf5 ktnfxf5");
    }

    public void logSumRange() {
        // The mark happens before any of the nine sums, 0 up to 36, is printed.
        TraceLogger.mark("kkrypa0_1693364399096");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockDirection() {
        // The else-if takes a new reading, so the equal and later outcomes are decided by a second
        // fresh read of the clock.
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("mybwde4 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("mybwde4 Time stood still!");
           else System.out.println("mybwde4 Ok, time still moving forward");
    }

    public Date readTimestamp() {
        return new Date();
    }

    public Date readDateBackup() {
        return new Date();
    }

    public void runGuardedPrintFirst() {
        try {
            System.out.println("vemxkh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date readDateLatest() {
        return new Date();
    }

    public void logAndPrintBounds() {
        // The same string is traced before and after the try statement, bracketing the printed
        // line and any stack trace from the catch.
        TraceLogger.trace("wgmshb1_1693364399096");
        try {
            System.out.println("xlsnya0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.trace("wgmshb1_1693364399096");
    }
}
