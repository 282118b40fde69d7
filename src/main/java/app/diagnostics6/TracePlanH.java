/*
 * Building a TracePlanH runs ten steps in a fixed order, creating Dates from the current clock,
 * printing tagged lines and sums, and calling TraceLogger with fixed identifiers. No state carries
 * between steps, so only the order of prints and logger calls is fixed. Three of the steps only
 * build a Date and return it.
 */
package app.diagnostics6;

import java.util.Date;
import app.trace.TraceLogger;

public class TracePlanH {

    public TracePlanH() {
        currentTimestamp();
        currentDate();
        printRunningSum();
        printEchoFirst();
        reportFailureAndSend();
        currentDateAlt();
        sendAndPrintSum();
        echoAndSend();
        printFailureOne();
        checkClock();
    }

    public void printFailureOne() {
        try {
            System.out.println("dlufni8 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Since the catch swallows a print exception, recordStart and then recordMarker run afterwards
     * in every case.
     */
    public void reportFailureAndSend() {
        try {
            System.out.println("hfpiie4 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
        TraceLogger.recordStart("kwyexb1_1693364399532");
        TraceLogger.recordMarker("xmbepd3_1693364399532");
    }

    /**
     * Compares new readings with start; equal milliseconds print the still message, a later time
     * prints the forward one.
     */
    public void checkClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("mhovuj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("mhovuj9 Time stood still!");
        } else {
            System.out.println("mhovuj9 Ok, time still moving forward");
        }
    }

    public void printEchoFirst() {
        System.out.println("petbzd3 petbzd3");
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }

    public void printRunningSum() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    /**
     * The event is sent first, then the loop prints totals for i = 0..8, ending at 36.
     */
    public void sendAndPrintSum() {
        TraceLogger.recordEvent("usoela0_1693364399532");
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    /**
     * Returns a Date for the moment of the call, as currentDate and currentDateAlt do.
     */
    public Date currentTimestamp() {
        Date date = new Date();
        return date;
    }

    public Date currentDateAlt() {
        Date date = new Date();
        return date;
    }

    /**
     * The echo line prints before the event is recorded.
     */
    public void echoAndSend() {
        System.out.println("ybaloh7 ybaloh7");
        TraceLogger.recordEvent("djjita0_1693364399532");
    }
}
