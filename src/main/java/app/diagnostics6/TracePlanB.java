/*
 * Building a TracePlanB runs ten steps in a fixed order, printing tagged lines and passing fixed
 * identifiers to TraceLogger. The class keeps no state, so the only result is the order in which
 * lines appear and logger calls happen. Two methods build a Date from the current clock for their
 * callers.
 */
package app.diagnostics6;

import java.util.Date;
import app.trace.TraceLogger;

public class TracePlanB {

    public TracePlanB() {
        printEchoMarker();
        echoAndSendCode();
        currentTimestamp();
        currentDate();
        printEchoSecond();
        checkClock();
        sumWithSignal();
        sendAndEchoFirst();
        printEchoThird();
        printFailureOne();
    }

    /**
     * Compares later clock readings with start; a same-millisecond reading prints the still
     * message, otherwise the forward message follows.
     */
    public void checkClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("dznqof5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("dznqof5 Time stood still!");
        } else {
            System.out.println("dznqof5 Ok, time still moving forward");
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void printEchoMarker() {
        System.out.println("mjgpka0 mjgpka0");
    }

    public void printEchoSecond() {
        System.out.println("nyoite4 nyoite4");
    }

    public void printEchoThird() {
        System.out.println("poykyi8 poykyi8");
    }

    /**
     * The marker call comes first, then recordEnd, and the echo line prints only after both logger
     * calls return.
     */
    public void sendAndEchoFirst() {
        TraceLogger.recordMarker("nwbzqd3_1693364399529");
        TraceLogger.recordEnd("azwblc2_1693364399529");
        System.out.println("pxyeih7 pxyeih7");
    }

    public Date currentTimestamp() {
        Date date = new Date();
        return date;
    }

    public void printFailureOne() {
        try {
            System.out.println("ufzlvj9 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * The event is sent before any sum is printed. The loop then prints the running totals 0, 1,
     * 3, 6, 10, 15, 21, 28, 36.
     */
    public void sumWithSignal() {
        TraceLogger.recordEvent("ejeeja0_1693364399529");
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    /**
     * Here the echo prints first and recordEnd follows it, the reverse of the order in
     * sendAndEchoFirst.
     */
    public void echoAndSendCode() {
        System.out.println("vugnhb1 vugnhb1");
        TraceLogger.recordEnd("cakobc2_1693364399529");
    }
}
