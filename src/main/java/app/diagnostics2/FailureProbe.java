/*
 * Constructing a FailureProbe calls each of its ten methods once, starting with
 * logMarkersAndPrintFailure, which is declared after the constructor; Java allows that call. The
 * methods print fixed lines, running sums and a clock-order message, return fresh Dates, or pass
 * tags to TraceLogger, and no fields link them.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class FailureProbe {

    public void reportTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis()<start) {
            // yikes time is suddenly before where we started
            System.out.println("kqkcdj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis()==start) {
            // yikes time is suddenly equal to when we started
            System.out.println("kqkcdj9 Time stood still!");
        } else {
            System.out.println("kqkcdj9 Ok, time still moving forward");
        }
    }

    public Date getTimestampTwo() {
        return new Date();
    }

    public Date getTimestampThree() {
        return new Date();
    }

    public void printRunningSum() {
        int sum = 0;
        // Nine passes, with i from 0 to 8, print 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for(int i=0; i<9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public Date getTimestampOne() {
        return new Date();
    }

    public void printBannerAndMarkers() {
        System.out.println("ircfwh7 ircfwh7");
        // Two different tags are recorded after the banner, so both calls follow its output.
        TraceLogger.record("yukcjd3_1693364399466");
        TraceLogger.record("rljwkd3_1693364399466");
    }

    public void printRunningSumTwo() {
        int sum = 0;
        for(int i=0; i<9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void printFailureAndLog() {
        try {
            System.out.println("qznejf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The record and mark calls come after the try block, so they run once the failure line
        // has printed or its exception has been caught.
        TraceLogger.record("udpgyd3_1693364399466");
        TraceLogger.mark("nipcfb1_1693364399466");
    }

    public void printBannerOne() {
        System.out.println("rcloxc2 rcloxc2");
    }

    public FailureProbe() {
        logMarkersAndPrintFailure();
        printRunningSum();
        printBannerOne();
        getTimestampTwo();
        getTimestampOne();
        printFailureAndLog();
        printRunningSumTwo();
        printBannerAndMarkers();
        getTimestampThree();
        reportTimeOrder();
    }

    public void logMarkersAndPrintFailure() {
        // Both tags go to TraceLogger before the failure line is printed.
        TraceLogger.mark("scqxvb1_1693364399466");
        TraceLogger.note("iznddc2_1693364399466");
        try {
            System.out.println("xwbzya0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
