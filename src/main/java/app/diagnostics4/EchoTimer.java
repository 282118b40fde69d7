/*
 * Runs ten steps from its constructor in a fixed order and keeps no fields. It prints running
 * totals, failure text and a marker line, and compares the clock. It also makes TraceLogger calls
 * before or alongside some of the work and creates Dates that the constructor ignores. Output
 * order follows the constructor's call order.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class EchoTimer {
    /**
     * The Dates returned by createDateB, createDate and createDateWithTraces are not kept.
     */
    public EchoTimer() {
        createDateB();
        createDate();
        sumRangeWithEndTrace();

        printFailure();
        sumRange();
printFailureWithStartTrace();
printMarker();
sumRangeB();
createDateWithTraces();
        reportClock();
    }

    /**
     * Prints running totals of 0 through 8, nine lines ending at 36; sumRangeB produces the same
     * output.
     */
    public void sumRange() {
        int counter = 0;
        
        for (int i = 0; i < 9; i++) {
            counter += i;
            System.out.println("" + counter);
        }
    }

    public void sumRangeB() {
        int counter = 0;
        
        for (int idx = 0; idx < 9; idx++) {
            counter += idx;
            System.out.println("" + counter);
        }
    }

    public Date createDateWithTraces() {
        // Both trace calls run before the Date is built, so the returned Date is taken after them.
        TraceLogger.recordStart("xwvyra0_1693364399388");
        TraceLogger.recordEvent("pjgnlc2_1693364399388");
        return new Date();
    }

    public void printFailureWithStartTrace() {
        TraceLogger.recordStart("dfuoca0_1693364399388");
        // Any exception from the print is caught and its stack trace printed, so the constructor
        // carries on to the next step.
        try {
            System.out.println("jvefcf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date createDate() {
        return new Date();
    }

    public void sumRangeWithEndTrace() {
        // recordEnd is called before the loop starts, not after it.
        TraceLogger.recordEnd("pxnapd3_1693364399388");
        int counter = 0;
        
        for (int i = 0; i < 9; i++) {
            counter += i;
            System.out.println("" + counter);
        }
    }

    public Date createDateB() {
        return new Date();
    }

    public void printFailure() {
        try {
            System.out.println("vgclcd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarker() {
        System.out.println("wvpfyg6 wvpfyg6");
    }

    public void reportClock() {
        
        // Each comparison reads the clock again. A reading below left prints the first line, a new
        // reading equal to left prints the second, and anything else prints the third.
        long left = System.currentTimeMillis();
        if (System.currentTimeMillis() < left) {
            System.out.println("yyeoaj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == left) {
            System.out.println("yyeoaj9 Time stood still!");
        } else {
            System.out.println("yyeoaj9 Ok, time still moving forward");
        }
    }
}
