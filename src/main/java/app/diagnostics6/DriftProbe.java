/*
 * Emits, from the constructor, three tagged 'Failed' lines, two running sums of nine lines each,
 * three tagged marker lines and one clock comparison, in the fixed order of the constructor's
 * calls. No state is shared. issueTimestamp passes two tags to TraceLogger before building the
 * Date it returns, and the two signal printers pass theirs after printing.
 */
package app.diagnostics6;

import app.trace.TraceLogger;

import java.util.Date;

public class DriftProbe {

    public DriftProbe() {
        reportFailure();
        checkClockDirection();
        printSignalPair();
        issueTimestamp();
        printBulletin();
        reportFailureOnce();
        printRunningSum();
        reportFailureAgain();
        printSignalSingle();
        printRunningTotal();
    }

    public void reportFailure() {
        // The try wraps a single println and catches Exception, printing its stack trace and
        // returning normally, so the constructor goes on to its next call.
        try {
            System.out.println("aujwla0 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void printBulletin() {
        System.out.println("bpaute4 bpaute4");
    }

    public void checkClockDirection() {
        long t1 = System.currentTimeMillis();

        // True only if the wall clock moved back between the two reads.
        if (System.currentTimeMillis() < t1) {
            System.out.println("bxgqzb1 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == t1) {
                System.out.println("bxgqzb1 Time stood still!");
            } else {
                System.out.println("bxgqzb1 Ok, time still moving forward");
            }
        }
    }

    public void printSignalPair() {
        System.out.println("cynxec2 cynxec2");
        TraceLogger.note("mmjlcd3_1693364399522");
        TraceLogger.trace("ozwxnc2_1693364399522");
    }

    public void printSignalSingle() {
        System.out.println("dtfoqi8 dtfoqi8");
        TraceLogger.trace("nlxzoc2_1693364399522");
    }

    public void printRunningSum() {
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36; printRunningTotal below repeats the same nine
        // lines.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void reportFailureAgain() {
        try {
            System.out.println("hadash7 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Date issueTimestamp() {
        TraceLogger.mark("lltxra0_1693364399522");
        TraceLogger.note("thztid3_1693364399522");
        Date res = new Date();
        return res;
    }

    public void reportFailureOnce() {
        try {
            System.out.println("lfylpf5 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void printRunningTotal() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
}
