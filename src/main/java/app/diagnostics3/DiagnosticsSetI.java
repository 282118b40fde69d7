/*
 * Prints clock comparisons, a failure message and running sums to standard output during
 * construction, and creates Date objects. The constructor calls every public method once; its
 * order, not declaration order, sets the output order. Four methods compare a stored
 * System.currentTimeMillis reading with fresh ones, and the three Date methods print nothing.
 * TraceLogger calls follow one comparison and precede the failure message and one Date creation.
 */
package app.diagnostics3;

import java.util.Date;

import app.trace.TraceLogger;

public class DiagnosticsSetI {

    public DiagnosticsSetI() {
        reportClockProgress();
        reportFailure();
        printPartialSums();
        recordDate();
        currentDate();
        checkClock();
        createDate();
        compareClockReadings();
        checkClockDirection();
        printRunningSums();
    }

    public void checkClock() {
        long now = System.currentTimeMillis();
        // With readings 300, 300, 301 the first test fails, the stood-still test compares 301 with
        // 300 and fails, so the moving-forward line prints.
        if (System.currentTimeMillis() < now) {
            System.out.println("beyhwf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("beyhwf5 Time stood still!");
        } else {
            System.out.println("beyhwf5 Ok, time still moving forward");
        }
    }

    public void printRunningSums() {
        int sum = 0;
        // Sums run 0, 1, 3, 6, 10, 15, 21, 28, 36 over the nine passes.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void checkClockDirection() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("cqsswi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("cqsswi8 Time stood still!");
        } else {
            System.out.println("cqsswi8 Ok, time still moving forward");
        }
        // Two marks follow whichever message was printed.
        TraceLogger.mark("rxllfc2_1693364399913");
        TraceLogger.mark("tljgxc2_1693364399913");
    }

    public void reportFailure() {
        // Marked before the try, so the mark is outside the exception handling.
        TraceLogger.mark("fjuvcc2_1693364399913");
        try {
            System.out.println("fpfxhb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printPartialSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date recordDate() {
        // Unlike the other Date methods here, both announce calls come before the Date is created,
        // so its time follows them.
        TraceLogger.announce("soqxmd3_1693364399913");
        TraceLogger.announce("sjurpd3_1693364399913");
        return new Date();
    }

    public void compareClockReadings() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("wkbxih7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("wkbxih7 Time stood still!");
        } else {
            System.out.println("wkbxih7 Ok, time still moving forward");
        }
    }

    public void reportClockProgress() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("xukjla0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("xukjla0 Time stood still!");
        } else {
            System.out.println("xukjla0 Ok, time still moving forward");
        }
    }

    public Date createDate() {
        return new Date();
    }
}
