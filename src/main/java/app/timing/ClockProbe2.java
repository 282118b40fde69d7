/*
 * Prints a scripted series of console lines on construction, made of three clock-ordering checks,
 * one banner and three status messages, and builds three Date objects. The constructor calls each
 * method once in its listed order, and that order is the order of output. There are no fields, so
 * no method depends on another's result. Trace calls are placed around some steps: checkpoints
 * before a clock read, events after a Date is built, and the same checkpoint label on both sides
 * of one status print.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockProbe2 {
    public ClockProbe2() {
        // The traced clock check runs first, so its two checkpoints are issued before any line is
        // printed.
        this.checkClockTraced();
        this.printTracedFailure();
        this.currentDate();

        this.printStatusTwo();
        this.printBannerOne();
        this.printStatusOne();

        this.checkClockDirection();
        this.createTimestamp();

        this.checkClockStable();
        this.createTimestampCopy();
    }

    public void checkClockTraced() {
        // Both checkpoints complete before the first clock reading, so the time they take never
        // falls between the readings being compared.
        TraceLogger.checkpoint("ipnmmc2_1693364399260");
        TraceLogger.checkpoint("cacgec2_1693364399260");
        long now = System.currentTimeMillis();
        // Each comparison reads the clock again instead of reusing one value. With now = 500, a
        // read of 500 skips this branch, and a next read of 501 prints the forward line rather
        // than the still line.
        if (System.currentTimeMillis() < now) {
            System.out.println("mcpama0 Time travelling, woo hoo!");
        } else {

            if (System.currentTimeMillis() == now) {
                System.out.println("mcpama0 Time stood still!");
            } else {
                System.out.println("mcpama0 Ok, time still moving forward");
            }
        }
    }

    public void checkClockStable() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("zxmoni8 Time travelling, woo hoo!");
        } else {

            if (System.currentTimeMillis() == now) {
                System.out.println("zxmoni8 Time stood still!");
            } else {
                System.out.println("zxmoni8 Ok, time still moving forward");
            }
        }
    }

    public void checkClockDirection() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("nxpwsg6 Time travelling, woo hoo!");
        } else {

            if (System.currentTimeMillis() == now) {
                System.out.println("nxpwsg6 Time stood still!");
            } else {
                System.out.println("nxpwsg6 Ok, time still moving forward");
            }
        }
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
     * The Date is created before the two events, so its time comes from before the tracing calls.
     */
    public Date currentDate() {
        Date aDate = new Date();
        TraceLogger.event("msmdhb1_1693364399260");
        TraceLogger.event("joxgib1_1693364399260");
        return aDate;
    }

    public void printBannerOne() {
        System.out.println("cnufle4 cnufle4");
    }

    public void printStatusOne() {
        try {
            System.out.println("mlzjif5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printStatusTwo() {
        try {
            System.out.println("nkbzad3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printTracedFailure() {
        // The same checkpoint label is issued here and again after the print, so the one status
        // line sits between two identical calls.
        TraceLogger.checkpoint("burnjc2_1693364399260");
        try {
            System.out.println("djhomb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.checkpoint("burnjc2_1693364399260");
    }

}
