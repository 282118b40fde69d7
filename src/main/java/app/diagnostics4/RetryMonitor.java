/*
 * Runs ten steps from its constructor in a fixed order and keeps no fields. Four failure methods
 * print fixed text in try blocks that catch any exception, and one of them sits between two
 * recordStart calls. Two clock checks compare a saved reading with fresh reads, one after a start
 * and an end trace call, and one loop prints running totals of 0 through 8. Dates from three
 * methods are discarded by the constructor.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class RetryMonitor {
    /**
     * The order here sets the order of printed lines and TraceLogger calls.
     */
    public RetryMonitor() {
        createDateWithStartTrace();

        createDate();
printFailureC();

printFailure();
printFailureB();
createDateB();
printFailureBetweenStartTraces();

        reportClockWithTraces();

        reportClock();

        sumRange();
    }

    public Date createDateWithStartTrace() {
        // The Date is taken before recordStart runs, then returned.
        Date now = new Date();
        TraceLogger.recordStart("ijzcna0_1693364399406");
        return now;
    }

    public void printFailure() {
        // A caught exception prints its stack trace and returns normally, so the next constructor
        // step still runs.
        try {
            System.out.println("gimnud3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureB() {
        try {
            System.out.println("nfunae4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportClockWithTraces() {
        // Both trace calls, with different keys, run before the clock baseline is read.
        TraceLogger.recordStart("zhzeya0_1693364399406");
        TraceLogger.recordEnd("fnwkbd3_1693364399406");
        
        // Each branch test reads the clock again; with startTime 2000, reads of 2001 and 2001 skip
        // both tests and print the moving-forward line.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("oyrndh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("oyrndh7 Time stood still!");
        } else {
            System.out.println("oyrndh7 Ok, time still moving forward");
        }
    }

    public void printFailureBetweenStartTraces() {
        // The same key goes to recordStart before and after the try block; the second call runs
        // even when the catch branch ran.
        TraceLogger.recordStart("vmyjja0_1693364399406");
        try {
            System.out.println("qgnubg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.recordStart("vmyjja0_1693364399406");
    }

    public Date createDate() {
        return new Date();
    }

    public void reportClock() {
        
        long began = System.currentTimeMillis();
        if (System.currentTimeMillis() < began) {
            System.out.println("tamwei8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == began) {
            System.out.println("tamwei8 Time stood still!");
        } else {
            System.out.println("tamwei8 Ok, time still moving forward");
        }
    }

    public void sumRange() {
        int sum = 0;
        
        // Nine totals are printed: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printFailureC() {
        try {
            System.out.println("yuwgdc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date createDateB() {
        return new Date();
    }
}
