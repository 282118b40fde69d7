/*
 * Building a TracePlanF runs ten steps in a fixed order, mostly running-sum printing plus
 * TraceLogger calls and Dates from the current clock. The class holds no state, so every step is
 * independent and only the order of output and logger calls is fixed. Four steps print the same
 * nine totals, so one construction writes that sequence four times.
 */
package app.diagnostics6;

import java.util.Date;
import app.trace.TraceLogger;

public class TracePlanF {

    public TracePlanF() {
        sendAndCurrentDateFirst();
        sendAndPrintSum();
        printRunningSum();
        printRunningSumSecond();
        printFailureAndSend();
        checkClock();
        currentTimestamp();
        printFailureOne();
        currentDate();
        printRunningSumAlt();
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }

    /**
     * Adds i before incrementing it for i from 0 to 8; the nine printed totals are 0, 1, 3, 6, 10,
     * 15, 21, 28, 36.
     */
    public void printRunningSum() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    /**
     * Compares later clock readings with start: same millisecond prints the still message, a later
     * time the forward one.
     */
    public void checkClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("owfigf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("owfigf5 Time stood still!");
        } else {
            System.out.println("owfigf5 Ok, time still moving forward");
        }
    }

    public void printRunningSumAlt() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    /**
     * The Date is created before recordMarker and recordStart, so it holds the time before either
     * call.
     */
    public Date sendAndCurrentDateFirst() {
        Date date = new Date();
        TraceLogger.recordMarker("tgeaxd3_1693364399522");
        TraceLogger.recordStart("ggbthb1_1693364399522");
        return date;
    }

    public void printRunningSumSecond() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    public Date currentTimestamp() {
        Date date = new Date();
        return date;
    }

    /**
     * The marker is recorded before any total prints; the loop then gives the same nine totals as
     * printRunningSum.
     */
    public void sendAndPrintSum() {
        TraceLogger.recordMarker("oguyjd3_1693364399522");
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    /**
     * Because the print's exception is caught, both recordEnd calls run afterwards either way, in
     * the order shown.
     */
    public void printFailureAndSend() {
        try {
            System.out.println("zczace4 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
        TraceLogger.recordEnd("ddyvoc2_1693364399522");
        TraceLogger.recordEnd("xmbxpc2_1693364399522");
    }

    public void printFailureOne() {
        try {
            System.out.println("zujvrh7 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }
}
