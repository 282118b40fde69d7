/*
 * Building a TracePlanL runs ten steps in a fixed order, with three failure lines, Dates from the
 * current clock and fixed identifiers sent to TraceLogger. No fields are kept, so steps do not
 * share data and only their sequence matters. The logger calls sit after Date creation or after
 * the clock message, never before them.
 */
package app.diagnostics6;

import java.util.Date;
import app.trace.TraceLogger;

public class TracePlanL {

    public TracePlanL() {
        printEchoFirst();
        currentDate();
        printFailureTwo();
        sendAndCurrentDate();
        sendAndCurrentDateAlt();
        printFailureOne();
        checkClockAndSend();
        printRunningSum();
        printFailureThree();
        currentTimestamp();
    }

    /**
     * The Date is taken before the marker is sent.
     */
    public Date sendAndCurrentDate() {
        Date date = new Date();
        TraceLogger.recordMarker("rclzed3_1693364399521");
        return date;
    }

    /**
     * Prints the running totals for i = 0..8, ending with 36 on the ninth line.
     */
    public void printRunningSum() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    /**
     * Picks the still message when a fresh reading equals start, otherwise the forward one, then
     * sends a marker and a start identifier in that order.
     */
    public void checkClockAndSend() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("eojnmg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("eojnmg6 Time stood still!");
        } else {
            System.out.println("eojnmg6 Ok, time still moving forward");
        }
        TraceLogger.recordMarker("gpecxd3_1693364399521");
        TraceLogger.recordStart("kjatjb1_1693364399521");
    }

    public void printFailureOne() {
        try {
            System.out.println("hvafuf5 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Two different markers are sent in sequence after the Date is created.
     */
    public Date sendAndCurrentDateAlt() {
        Date date = new Date();
        TraceLogger.recordMarker("xifjjd3_1693364399521");
        TraceLogger.recordMarker("lxujid3_1693364399521");
        return date;
    }

    public void printFailureTwo() {
        try {
            System.out.println("irwdmc2 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * A print exception is caught and its stack trace printed, so construction continues to
     * currentTimestamp.
     */
    public void printFailureThree() {
        try {
            System.out.println("lzxrbi8 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    public Date currentTimestamp() {
        Date date = new Date();
        return date;
    }

    public void printEchoFirst() {
        System.out.println("sojdba0 sojdba0");
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }
}
