/*
 * Runs ten steps from its constructor and keeps no fields. Five failure methods print fixed text
 * inside try blocks that catch any exception. Two methods compare a saved clock reading with fresh
 * reads, and two create Dates. TraceLogger calls come before, after or around some of these steps,
 * and the constructor's order fixes the order of printed lines and trace calls. Returned Dates are
 * discarded.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class ErrorReporter {
    /**
     * Steps run strictly in this order; the returned Dates from createDateBetweenStepTraces and
     * createDate are ignored.
     */
    public ErrorReporter() {
        printFailure();

        reportClockWithEventTraces();
printFailureD();
printFailureWithEndTrace();
        printMarker();
printFailureC();

createDateBetweenStepTraces();
        reportClock();
printFailureB();
        createDate();
    }

    public void printFailure() {
        // Catching the exception and printing its stack trace keeps a failing print from stopping
        // the constructor.
        try {
            System.out.println("bqkmfa0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureB() {
        try {
            System.out.println("cfnsfi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportClock() {
        
        // Each comparison reads the clock again. With start 500, reads of 500 then 500 print the
        // stood-still line, while reads of 500 then 501 print the moving-forward line.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("eowvuh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("eowvuh7 Time stood still!");
        } else {
            System.out.println("eowvuh7 Ok, time still moving forward");
        }
    }

    public void printFailureWithEndTrace() {
        try {
            System.out.println("giwokd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // recordEnd runs after the try block, whether or not the catch ran.
        TraceLogger.recordEnd("aixfnd3_1693364399391");
    }

    public void reportClockWithEventTraces() {
        
        // Runs the same clock comparison as reportClock before making two recordEvent calls with
        // different keys.
        long left = System.currentTimeMillis();
        if (System.currentTimeMillis() < left) {
            System.out.println("jbggtb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == left) {
            System.out.println("jbggtb1 Time stood still!");
        } else {
            System.out.println("jbggtb1 Ok, time still moving forward");
        }
        TraceLogger.recordEvent("fvxpnc2_1693364399391");
        TraceLogger.recordEvent("cfgxzc2_1693364399391");
    }

    public Date createDate() {
        return new Date();
    }

    public void printFailureC() {
        try {
            System.out.println("sqnfif5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureD() {
        try {
            System.out.println("ugltec2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date createDateBetweenStepTraces() {
        // The Date is created between two recordStep calls that use the same key, and that Date is
        // returned after the second call.
        TraceLogger.recordStep("lbxizb1_1693364399391");
        Date now = new Date();
        TraceLogger.recordStep("lbxizb1_1693364399391");
        return now;
    }

    public void printMarker() {
        System.out.println("zvgsqe4 zvgsqe4");
    }
}
