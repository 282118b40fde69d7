/*
 * Building a TracePlanM runs ten steps in a fixed order, printing failure lines and running sums
 * and sending fixed identifiers to TraceLogger. No state is shared between steps, so only the
 * order of output and logger calls is determined. Three identical sum methods run back to back,
 * printing the nine totals three times in a row.
 */
package app.diagnostics6;

import java.util.Date;
import app.trace.TraceLogger;

public class TracePlanM {

    public TracePlanM() {
        currentDate();
        sendAndReportFailure();
        currentTimestamp();
        reportFailureAndSendAlt();
        printRunningSum();
        printRunningSumSecond();
        printRunningSumAlt();
        printFailureTwo();
        sendAndEchoFirst();
        printFailureOne();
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
     * Both markers are sent, in the order shown, before the failure line prints.
     */
    public void sendAndReportFailure() {
        TraceLogger.recordMarker("ledygd3_1693364399538");
        TraceLogger.recordMarker("hddygd3_1693364399538");
        try {
            System.out.println("cxoaxb1 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    public void printRunningSumAlt() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    public void printRunningSumSecond() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    /**
     * recordStart then recordEnd run before the echo line prints.
     */
    public void sendAndEchoFirst() {
        TraceLogger.recordStart("udwxgb1_1693364399538");
        TraceLogger.recordEnd("hhzdtc2_1693364399538");
        System.out.println("nsspji8 nsspji8");
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }

    public void printFailureOne() {
        try {
            System.out.println("qwauzj9 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    public Date currentTimestamp() {
        Date date = new Date();
        return date;
    }

    /**
     * An exception from the print is caught and shown as a stack trace rather than stopping
     * construction.
     */
    public void printFailureTwo() {
        try {
            System.out.println("rzxgnh7 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * The print exception is caught, so recordStart and then recordEvent always run after the
     * failure line.
     */
    public void reportFailureAndSendAlt() {
        try {
            System.out.println("zpibbd3 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
        TraceLogger.recordStart("ypkjfb1_1693364399538");
        TraceLogger.recordEvent("sktyra0_1693364399538");
    }
}
