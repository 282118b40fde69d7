/*
 * Building a TracePlanC runs ten steps in a fixed order, mixing tagged prints, running-sum output
 * and TraceLogger calls with fixed identifiers. No fields are shared, so each step stands alone
 * and only the order of output matters. Two identical sum methods mean the nine-line total
 * sequence appears three times in one construction.
 */
package app.diagnostics6;

import java.util.Date;
import app.trace.TraceLogger;

public class TracePlanC {

    public TracePlanC() {
        printGreeting();
        printRunningSum();
        printFailureOne();
        sendAndEchoFirst();
        sendAndCurrentDate();
        printRunningSumAlt();
        currentDate();
        printFailureTwo();
        printEchoMarker();
        sendAndPrintSum();
    }

    public void printEchoMarker() {
        System.out.println("brzzbi8 brzzbi8");
    }

    public void printFailureOne() {
        try {
            System.out.println("fylnic2 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * recordEnd and then recordStart run before the loop, which prints 0, 1, 3, 6, 10, 15, 21, 28,
     * 36 from i = 0..8.
     */
    public void sendAndPrintSum() {
        TraceLogger.recordEnd("cejadc2_1693364399521");
        TraceLogger.recordStart("mbvfdb1_1693364399521");
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    public void printGreeting() {
        System.out.println("hupyaa0 hupyaa0");
    }

    /**
     * One identifier is passed to recordEnd on both sides of the echo line.
     */
    public void sendAndEchoFirst() {
        TraceLogger.recordEnd("fqdivc2_1693364399521");
        System.out.println("jzfvgd3 jzfvgd3");
        TraceLogger.recordEnd("fqdivc2_1693364399521");
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }

    /**
     * Same loop as the other sum methods: adds i before incrementing it and prints each total,
     * giving nine lines that end at 36.
     */
    public void printRunningSum() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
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
     * The event is recorded before the Date is taken, so the returned time follows the logger
     * call.
     */
    public Date sendAndCurrentDate() {
        TraceLogger.recordEvent("morpba0_1693364399521");
        Date date = new Date();
        return date;
    }

    public void printFailureTwo() {
        try {
            System.out.println("zgzbsh7 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }
}
