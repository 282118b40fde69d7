/*
 * Building a TracePlanE runs ten steps in a fixed order, printing tagged lines and calling
 * TraceLogger with fixed identifiers. Nothing is kept between steps; the result is only the
 * interleaving of output and logger calls. Two steps build Dates from the current clock, one of
 * them after a marker call.
 */
package app.diagnostics6;

import java.util.Date;
import app.trace.TraceLogger;

public class TracePlanE {

    public TracePlanE() {
        printEchoFourth();
        printEchoThird();
        printEchoFirst();
        currentDate();
        sendAndCurrentDate();
        printFailureOne();
        checkClockAndSend();
        sendAndEchoFirst();
        printRunningSum();
        printEchoSecond();
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }

    /**
     * recordEvent and then recordStart run before the echo line prints.
     */
    public void sendAndEchoFirst() {
        TraceLogger.recordEvent("llvmia0_1693364399522");
        TraceLogger.recordStart("mdwfob1_1693364399522");
        System.out.println("lxitzh7 lxitzh7");
    }

    public void printEchoFirst() {
        System.out.println("mzzovc2 mzzovc2");
    }

    /**
     * Prints running totals for i = 0..8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void printRunningSum() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    public void printEchoSecond() {
        System.out.println("piutjj9 piutjj9");
    }

    /**
     * Any exception raised while printing the failure line is caught and its stack trace printed.
     */
    public void printFailureOne() {
        try {
            System.out.println("qxznjf5 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * The marker goes to the logger before the Date is created.
     */
    public Date sendAndCurrentDate() {
        TraceLogger.recordMarker("vutnod3_1693364399522");
        Date date = new Date();
        return date;
    }

    public void printEchoThird() {
        System.out.println("tadgeb1 tadgeb1");
    }

    public void printEchoFourth() {
        System.out.println("woodda0 woodda0");
    }

    /**
     * Compares new clock readings with start to choose one of three messages; recordEnd runs after
     * whichever message printed.
     */
    public void checkClockAndSend() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("wuceug6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("wuceug6 Time stood still!");
        } else {
            System.out.println("wuceug6 Ok, time still moving forward");
        }
        TraceLogger.recordEnd("brazsc2_1693364399522");
    }
}
