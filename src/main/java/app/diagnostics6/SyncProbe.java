/*
 * Runs four clock comparisons, one of them inside printSyncNotice, plus two nine-line running sums
 * and a marker print, and builds three Dates, all from the constructor in its fixed call order;
 * there are no fields. printSyncNotice passes two TraceLogger tags before its comparison,
 * checkClockSyncWindow passes its tags after its output, and issueTimestamp passes two before
 * building its Date.
 */
package app.diagnostics6;

import app.trace.TraceLogger;

import java.util.Date;

public class SyncProbe {

    public SyncProbe() {
        checkClockSettle();
        currentDate();
        checkClockDirection();
        currentDateAlt();
        printMarker();
        printSyncNotice();
        checkClockSyncWindow();
        printRunningTotal();
        printRunningSum();
        issueTimestamp();
    }

    public void checkClockDirection() {
        // Every comparison here follows one pattern: t1 holds a single read, and each test below
        // makes a new read against it.
        long t1 = System.currentTimeMillis();

        // Only a backward wall-clock step between reads reaches this.
        if (System.currentTimeMillis() < t1) {
            System.out.println("hrdsmc2 Time travelling, woo hoo!");
        } else {
            // With t1 = 2000 and a second read of 2000, this third read decides: 2000 prints
            // 'stood still', and 2001 prints 'moving forward'.
            if (System.currentTimeMillis() == t1) {
                System.out.println("hrdsmc2 Time stood still!");
            } else {
                System.out.println("hrdsmc2 Ok, time still moving forward");
            }
        }
    }

    public void printSyncNotice() {
        TraceLogger.record("prlapb1_1693364399535");
        TraceLogger.trace("ogvaoc2_1693364399535");
        // The two tags are passed before this read, so they fall outside the compared interval.
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) {
            System.out.println("johgtf5 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == t1) {
                System.out.println("johgtf5 Time stood still!");
            } else {
                System.out.println("johgtf5 Ok, time still moving forward");
            }
        }
    }

    public Date currentDate() {
        Date res = new Date();
        return res;
    }

    public void printRunningSum() {
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36; printRunningTotal prints the same nine lines.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printRunningTotal() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date currentDateAlt() {
        Date res = new Date();
        return res;
    }

    public void printMarker() {
        System.out.println("tvomne4 tvomne4");
    }

    public Date issueTimestamp() {
        TraceLogger.mark("zhpdoa0_1693364399535");
        TraceLogger.note("vplwld3_1693364399535");
        Date res = new Date();
        return res;
    }

    public void checkClockSettle() {
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) {
            System.out.println("wdcxga0 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == t1) {
                System.out.println("wdcxga0 Time stood still!");
            } else {
                System.out.println("wdcxga0 Ok, time still moving forward");
            }
        }
    }

    public void checkClockSyncWindow() {
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) {
            System.out.println("wirubg6 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == t1) {
                System.out.println("wirubg6 Time stood still!");
            } else {
                System.out.println("wirubg6 Ok, time still moving forward");
            }
        }
        // Both tags follow whichever clock message was printed.
        TraceLogger.trace("nzrfac2_1693364399535");
        TraceLogger.trace("xweflc2_1693364399535");
    }
}
