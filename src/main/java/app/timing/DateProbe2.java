/*
 * Prints a fixed series of console lines on construction: two status lines, a bracketed failure
 * line, one banner, two clock checks and a running sum of 0 through 8. It also builds three Date
 * objects. The constructor calls each method once in order and is the only caller; no fields
 * exist, so nothing carries over between methods. Trace calls surround or follow some steps,
 * including a span with the same label before and after one print.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class DateProbe2 {
    public DateProbe2() {
        this.printTracedFailure();
        this.checkClockAndLog();
        this.createTimestamp();

        this.printStatusOne();
        this.printTracedStatusTwo();

        this.printBannerTwo();
        this.createTimestampCopy();
        this.checkClockDirection();
        this.createTimestampThird();

        this.printRunningSum();
    }

    public void printTracedFailure() {
        // The same span label is passed before and after the print, so the failure line is
        // enclosed between two identical span calls.
        TraceLogger.span("ymuvxa0_1693364399299");
        try {
            System.out.println("hoghna0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.span("ymuvxa0_1693364399299");
    }

    public Date createTimestamp() {
        Date timestamp = new Date();
        return timestamp;
    }

    public Date createTimestampCopy() {
        Date date = new Date();
        return date;
    }

    /**
     * Each of the three timestamp methods builds a new Date at call time, so each call yields a
     * separate object.
     */
    public Date createTimestampThird() {
        Date date = new Date();
        return date;
    }

    public void printStatusOne() {
        try {
            System.out.println("pobfdd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printTracedStatusTwo() {
        // The checkpoint and tag both run before the status line, in that order.
        TraceLogger.checkpoint("dhoijc2_1693364399299");
        TraceLogger.tag("gwldkd3_1693364399299");
        try {
            System.out.println("ptlbje4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockAndLog() {
        // The first reading is kept, and each branch test reads the clock afresh, so the "still"
        // test can fail even when the first comparison saw an equal time.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("pwygab1 Time travelling, woo hoo!");
        } else {

            if (System.currentTimeMillis() == now) {
                System.out.println("pwygab1 Time stood still!");
            } else {
                System.out.println("pwygab1 Ok, time still moving forward");
            }
        }
        // Tag and span run after one of the three messages has been printed, whichever branch was
        // taken.
        TraceLogger.tag("xsatld3_1693364399299");
        TraceLogger.span("kdqnoa0_1693364399299");
    }

    public void checkClockDirection() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("irpnmh7 Time travelling, woo hoo!");
        } else {

            if (System.currentTimeMillis() == now) {
                System.out.println("irpnmh7 Time stood still!");
            } else {
                System.out.println("irpnmh7 Ok, time still moving forward");
            }
        }
    }

    public void printBannerTwo() {
        System.out.println("tjfutf5 tjfutf5");
    }

    public void printRunningSum() {
        int sum = 0;
        // i runs 0 to 8, giving the printed totals 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println ("" + sum);
        }
    }
}
