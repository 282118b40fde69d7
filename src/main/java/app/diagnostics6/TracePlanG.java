/*
 * Building a TracePlanG runs ten steps in a fixed order, printing tagged lines and running sums
 * and sending fixed identifiers to TraceLogger. No fields are shared, so the only result is the
 * sequence of output and logger calls. The first step sends an event before any line is printed.
 */
package app.diagnostics6;

import java.util.Date;
import app.trace.TraceLogger;

public class TracePlanG {

    public TracePlanG() {
        checkClockAndSend();
        printFailureTwo();
        printRunningSum();
        printEchoFirst();
        sendEchoSend();
        printRunningSumAlt();
        printFailureOne();
        printEchoSecond();
        currentDate();
        sendAndSumFirst();
    }

    /**
     * The marker is sent before the loop prints totals 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void sendAndSumFirst() {
        TraceLogger.recordMarker("nsvpfd3_1693364399547");
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    /**
     * The same identifier is sent as an event before and after the echo line, so the logger gets
     * two calls around one print.
     */
    public void sendEchoSend() {
        TraceLogger.recordEvent("dbreya0_1693364399547");
        System.out.println("domxde4 domxde4");
        TraceLogger.recordEvent("dbreya0_1693364399547");
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }

    /**
     * Nine totals from adding i = 0..8 one at a time, each printed as it grows to 36.
     */
    public void printRunningSum() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    public void printEchoFirst() {
        System.out.println("irhcad3 irhcad3");
    }

    public void printFailureOne() {
        try {
            System.out.println("jwlusg6 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Prints a tagged Failed line; an exception from the print becomes a printed stack trace.
     */
    public void printFailureTwo() {
        try {
            System.out.println("komwob1 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    public void printEchoSecond() {
        System.out.println("ldstph7 ldstph7");
    }

    /**
     * The event is recorded before the clock is read, so logger time is not part of the
     * comparison. A same-millisecond reading then prints the still message, a later one the
     * forward message.
     */
    public void checkClockAndSend() {
        TraceLogger.recordEvent("sraoua0_1693364399547");
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("melkha0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("melkha0 Time stood still!");
        } else {
            System.out.println("melkha0 Ok, time still moving forward");
        }
    }

    public void printRunningSumAlt() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }
}
