/*
 * Constructing the object prints fixed tag lines, clock comparisons, running sums and one Failed
 * line in the order the constructor lists, calling TraceLogger in three of the steps. The class
 * keeps no state, and the constructor discards the three Date values.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class HeadlineRunner {

    public HeadlineRunner() {
        printFailureNotice();
        sumWithMarkers();
        printNotice();
        currentDate();
        printHeadline();
        markedDate();
        printWithMarker();
        printFailureNotice2();
        checkWallClock();
        createdDate();
    }

    public void printHeadline() {
        System.out.println("bwwkde4 bwwkde4");
    }

    /**
     * Logs its label only after all nine totals, ending at 36, have printed.
     */
    public void sumWithMarkers() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        TraceLogger.logSection("hiyblc2_1693364399126");
    }

    public Date createdDate() {
        return new Date();
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * The label is logged before the Date is created, so the returned time is just after the
     * logging call.
     */
    public Date markedDate() {
        TraceLogger.logSection("snuhhc2_1693364399126");
        return new Date();
    }

    /**
     * Compares clock readings rather than printing a Failed line. The middle message needs the
     * separate equality reading to equal the first.
     */
    public void printFailureNotice() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint) {
            System.out.println("lwdqna0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println("lwdqna0 Time stood still!");
        } else {
            System.out.println("lwdqna0 Ok, time still moving forward");
        }
    }

    public void printNotice() {
        System.out.println("mqxjbc2 mqxjbc2");
    }

    public void checkWallClock() {
        long stamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < stamp) {
            System.out.println("ngsbzi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println("ngsbzi8 Time stood still!");
        } else {
            System.out.println("ngsbzi8 Ok, time still moving forward");
        }
    }

    public void printWithMarker() {
        TraceLogger.logTiming("buizqb1_1693364399126");
        System.out.println("owtgcg6 owtgcg6");
    }

    /**
     * An exception from the print is reported as a stack trace, so later steps still run.
     */
    public void printFailureNotice2() {
        try {
            System.out.println("xpzcmh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
