/*
 * Constructing a DriftChecker runs its ten public methods once each, printing marker lines, three
 * clock-direction messages and three runs of running totals to standard output. TraceLogger calls
 * are placed before, after or around some of the steps. There are no fields, so each method works
 * from local variables and its own clock reads.
 */
package app.diagnostics2;

import app.trace.TraceLogger;

public class DriftChecker {
    public DriftChecker() {
        this.printIntro();
        this.sumIndices();
        this.logAndSum();
        this.runGuardedThenLog();
        this.checkClockEarly();
        this.checkClockTraced();
        this.printNotice();
        this.runGuardedPrint();
        this.checkClockLate();
        this.accumulateSum();
    }

    public void sumIndices() {
        int n;
        int sum = n = 0;
        while (n < 9) {
            sum += n;
            System.out.println("" + sum);
            ++n;
        }
    }

    /**
     * Returns right after whichever message prints. The backward test uses a second clock read and
     * the equality test a third, so a tick between them leads to the forward message.
     */
    public void checkClockLate() {
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("cezjsi8 Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == value) {
            System.out.println("cezjsi8 Time stood still!");
            return;
        }
        System.out.println("cezjsi8 Ok, time still moving forward");
    }

    public void printNotice() {
        System.out.println("dbpecg6 dbpecg6");
    }

    public void printIntro() {
        System.out.println("dvcfka0 dvcfka0");
    }

    public void accumulateSum() {
        int i;
        int total = i = 0;
        while (i < 9) {
            total += i;
            System.out.println("" + total);
            ++i;
        }
    }

    /**
     * The if/else chain has no early return, so the closing trace runs after every branch. The two
     * trace calls therefore always bracket the message.
     */
    public void checkClockTraced() {
        TraceLogger.trace("ooqszb1_1693364399461");
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("fappff5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == value) {
            System.out.println("fappff5 Time stood still!");
        } else {
            System.out.println("fappff5 Ok, time still moving forward");
        }
        TraceLogger.trace("ooqszb1_1693364399461");
    }

    /**
     * The log call follows the try/catch, so it runs whether println returns or throws a caught
     * runtime exception.
     */
    public void runGuardedThenLog() {
        try {
            System.out.println("fksjmd3 Failed");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        TraceLogger.log("smimra0_1693364399461");
    }

    /**
     * Logs first, then prints nine totals. The fourth total, after n = 3, is 6.
     */
    public void logAndSum() {
        TraceLogger.log("qeclia0_1693364399461");
        int n;
        int sum = n = 0;
        while (n < 9) {
            sum += n;
            System.out.println("" + sum);
            ++n;
        }
    }

    /**
     * Reads of 700, 700 and 700 print the still message. Reads of 700, 700 and 701 print the
     * forward message.
     */
    public void checkClockEarly() {
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("ifufoe4 Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == value) {
            System.out.println("ifufoe4 Time stood still!");
            return;
        }
        System.out.println("ifufoe4 Ok, time still moving forward");
    }

    public void runGuardedPrint() {
        try {
            System.out.println("toqcwh7 Failed");
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
