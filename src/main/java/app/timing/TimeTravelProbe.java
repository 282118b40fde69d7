/*
 * Prints three status lines, a traced status line, a running sum and three clock-ordering checks
 * on construction, and builds two Date objects. The constructor calls each method once, so console
 * lines appear in its call order. No fields exist, so each method works only with its own locals.
 * Trace calls are placed before the first clock check and the traced status print, and after the
 * last clock check's output.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class TimeTravelProbe {
    /**
     * The traced clock check runs first, so its event is the first trace call and its verdict is
     * the first line printed.
     */
    public TimeTravelProbe() {
        this.checkClockTraced();
        this.createTimestamp();

        this.printStatusTwo();
        this.printTracedStatus();

        this.checkClockStable();

        this.printStatusThree();

        this.createTimestampCopy();
        this.checkClockDirection();

        this.printStatusOne();
        this.printRunningSum();
    }

    public void checkClockTraced() {
        // The event runs before the first clock reading, so its time never falls between the
        // readings being compared.
        TraceLogger.event("kudmcb1_1693364399321");
        long now = System.currentTimeMillis();
        // Each test takes a new reading; with now = 300, reads of 300 then 301 skip the first
        // branch and print the forward line.
        if (System.currentTimeMillis() < now) {
            System.out.println("evlhya0 Time travelling, woo hoo!");
        } else {

            if (System.currentTimeMillis() == now) {
                System.out.println("evlhya0 Time stood still!");
            } else {
                System.out.println("evlhya0 Ok, time still moving forward");
            }
        }
    }

    public void checkClockStable() {
        long now = System.currentTimeMillis();
        // Same three-way comparison, with its own prefix and no trace calls.
        if (System.currentTimeMillis() < now) {
            System.out.println("lkswwe4 Time travelling, woo hoo!");
        } else {

            if (System.currentTimeMillis() == now) {
                System.out.println("lkswwe4 Time stood still!");
            } else {
                System.out.println("lkswwe4 Ok, time still moving forward");
            }
        }
    }

    public void checkClockDirection() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("fzocbh7 Time travelling, woo hoo!");
        } else {

            if (System.currentTimeMillis() == now) {
                System.out.println("fzocbh7 Time stood still!");
            } else {
                System.out.println("fzocbh7 Ok, time still moving forward");
            }
        }
        // Both checkpoints run after the verdict line, whichever branch printed it.
        TraceLogger.checkpoint("zpdjjc2_1693364399321");
        TraceLogger.checkpoint("bhggtc2_1693364399321");
    }

    public Date createTimestamp() {
        Date timestamp = new Date();
        return timestamp;
    }

    public Date createTimestampCopy() {
        Date date = new Date();
        return date;
    }

    public void printStatusOne() {
        try {
            System.out.println("jeveoi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printStatusTwo() {
        try {
            System.out.println("jingrc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printStatusThree() {
        try {
            System.out.println("splrvf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printTracedStatus() {
        // The checkpoint precedes the status line.
        TraceLogger.checkpoint("etfjrc2_1693364399321");
        try {
            System.out.println("vhyznd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningSum() {
        int sum = 0;
        // Nine passes, i = 0 to 8, print cumulative totals ending at 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println ("" + sum);
        }
    }
}
