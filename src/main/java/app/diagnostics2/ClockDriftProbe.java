/*
 * Constructing a ClockDriftProbe prints running totals, fixed marker lines and a clock-direction
 * message to standard output, with TraceLogger calls around some of them. The constructor calls
 * each of the ten public methods once, in a fixed order. There are no fields, and the constructor
 * drops the Date objects returned by stampDate and newTimestamp.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockDriftProbe {
    public ClockDriftProbe() {
        this.countUp();
        this.newTimestamp();
        this.accumulateTotals();
        this.reportStatus();
        this.stampDate();
        this.printBanner();
        this.checkClockDirection();
        this.printFooter();
        this.printSums();
        this.runGuardedPrint();
    }

    /**
     * Makes its two TraceLogger calls before the loop, then prints nine totals. After i = 3 the
     * total is 0+1+2+3 = 6, and the last line, after i = 8, is 36.
     */
    public void printSums() {
        TraceLogger.mark("uthdhc2_1693364399447");
        TraceLogger.trace("xnhchb1_1693364399447");
        int sum;
        int i = sum = 0;
        while (i < 9) {
            sum += i;
            System.out.println("" + sum);
            ++i;
        }
        return;
    }

    /**
     * The same string is traced before and after the Date is created. The Date holds the time at
     * which it was constructed.
     */
    public Date stampDate() {
        TraceLogger.trace("agwqcb1_1693364399447");
        Date date = new Date();
        TraceLogger.trace("agwqcb1_1693364399447");
        return date;
    }

    public void countUp() {
        int n;
        int sum = n = 0;
        while (n < 9) {
            sum += n;
            System.out.println("" + sum);
            ++n;
        }
        return;
    }

    public Date newTimestamp() {
        return new Date();
    }

    public void accumulateTotals() {
        int i;
        int n = i = 0;
        while (i < 9) {
            n += i;
            System.out.println("" + n);
            ++i;
        }
        return;
    }

    /**
     * Three clock reads decide the message. If the second read is below the first, the clock went
     * back. If the third read equals the first, it stood still. Otherwise it moved forward. Each
     * branch returns as soon as its message is printed.
     */
    public void checkClockDirection() {
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("kgymlg6 Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == value) {
            System.out.println("kgymlg6 Time stood still!");
            return;
        }
        System.out.println("kgymlg6 Ok, time still moving forward");
    }

    /**
     * A runtime exception from println is caught and its stack trace printed, so the constructor
     * still goes on to return normally.
     */
    public void runGuardedPrint() {
        try {
            System.out.println("khwnhj9 Failed");
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public void printBanner() {
        System.out.println("ryffwf5 ryffwf5");
    }

    public void reportStatus() {
        TraceLogger.trace("xoirzb1_1693364399447");
        TraceLogger.mark("xzrsrc2_1693364399447");
        System.out.println("uewlld3 uewlld3");
    }

    public void printFooter() {
        System.out.println("voxumh7 voxumh7");
    }
}
