/*
 * Runs ten steps from its constructor in a fixed order, with no fields. Three marker methods print
 * fixed text, and three failure methods print fixed text in try blocks, two of them with
 * TraceLogger calls. One loop prints running totals of 0 through 8, one clock check compares a
 * saved reading with fresh reads, and two methods create Dates that the constructor discards.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class ScheduleTracer {
    /**
     * Console lines and trace calls appear in this order.
     */
    public ScheduleTracer() {
        printMarker();
        sumRange();
        printMarkerB();
        printFailure();
        reportClock();
        printFailureBetweenEndTraces();
        printFailureWithEventTrace();

        printMarkerC();

        createDate();
        createDateWithStepTrace();

    }

    public void printMarker() {
        System.out.println("absura0 absura0");
    }

    public void printFailureBetweenEndTraces() {
        // recordEnd is called with one key before the try block and again after it, so both calls
        // happen even if the catch ran.
        TraceLogger.recordEnd("hgevud3_1693364399407");
        try {
            System.out.println("fdlgtf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.recordEnd("hgevud3_1693364399407");
    }

    public Date createDateWithStepTrace() {
        // recordStep runs first; the returned Date is taken after it.
        TraceLogger.recordStep("astzdb1_1693364399407");
        return new Date();
    }

    public void printMarkerC() {
        System.out.println("jwlzlh7 jwlzlh7");
    }

    public void sumRange() {
        int runningAcc = 0;
        
        // Adds 0 through 8: prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int n = 0; n < 9; n++) {
            runningAcc += n;
            System.out.println("" + runningAcc);
        }
    }

    public void reportClock() {
        
        // first is read once; each comparison reads the clock again, so the two tests can see
        // different times.
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("ocmbze4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("ocmbze4 Time stood still!");
        } else {
            System.out.println("ocmbze4 Ok, time still moving forward");
        }
    }

    public void printFailureWithEventTrace() {
        // The event call comes before the print, so it happens whether or not the print fails.
        TraceLogger.recordEvent("clrvmc2_1693364399407");
        try {
            System.out.println("peypmg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailure() {
        try {
            System.out.println("riqecd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date createDate() {
        return new Date();
    }

    public void printMarkerB() {
        System.out.println("ygdnzc2 ygdnzc2");

    }
}
