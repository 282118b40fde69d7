/*
 * Building a TracePlanJ runs ten steps in a fixed order, and half of them only build a Date from
 * the current clock. The rest print tagged lines and running sums or send fixed identifiers to
 * TraceLogger. Nothing is stored, so the visible result is the order of output lines and logger
 * calls.
 */
package app.diagnostics6;

import java.util.Date;
import app.trace.TraceLogger;

public class TracePlanJ {

    public TracePlanJ() {
        printRunningSum();
        sendAndEchoFirst();
        currentTimestamp();
        currentTimestampAlt();
        printFailureOne();
        printEchoFirst();
        currentDate();
        currentDateAlt();
        sendAndCurrentDate();
        reportFailureAndSend();
    }

    public void printFailureOne() {
        try {
            System.out.println("cgyhae4 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Adds i before incrementing it for i = 0..8, printing 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void printRunningSum() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    /**
     * recordEnd runs before the echo line prints.
     */
    public void sendAndEchoFirst() {
        TraceLogger.recordEnd("hqfqlc2_1693364399521");
        System.out.println("ekkgub1 ekkgub1");
    }

    /**
     * The same identifier goes to recordEnd before and after the Date is created, bracketing it.
     */
    public Date sendAndCurrentDate() {
        TraceLogger.recordEnd("pbjfmc2_1693364399521");
        Date date = new Date();
        TraceLogger.recordEnd("pbjfmc2_1693364399521");
        return date;
    }

    /**
     * The marker is recorded after the try/catch, so it runs whether or not printing threw.
     */
    public void reportFailureAndSend() {
        try {
            System.out.println("hwodqj9 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
        TraceLogger.recordMarker("tjccvd3_1693364399521");
    }

    public Date currentTimestamp() {
        Date date = new Date();
        return date;
    }

    public Date currentDateAlt() {
        Date date = new Date();
        return date;
    }

    public void printEchoFirst() {
        System.out.println("sxmuff5 sxmuff5");
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }

    public Date currentTimestampAlt() {
        Date date = new Date();
        return date;
    }
}
