/*
 * Prints two plain banners, one marked banner, two "Failed" lines, two sets of nine running sums
 * and one clock-order result, in the constructor's order. TraceLogger receives fixed labels from
 * printMarkedBanner, printFailedMarked and getTimestampMarked. The constructor discards the Date
 * values from both timestamp methods, and no state is shared between calls.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class ReportDiagnostics {

    public ReportDiagnostics() {
        printBannerOne();
        printMarkedBanner();
        printFailedMarked();
        printRunningSum();
        getTimestampMarked();
        printBannerTwo();
        printClockStatus();
        printRunningTotal();
        getTimestamp();
        printFailedMessage();
    }

    public Date getTimestampMarked() {

        Date done = new Date();
        // The note is made after the Date exists, so the Date's time is at or before the note.
        TraceLogger.note("rqsvvd3_1693364399117");
        return done;
    }

    public void printRunningSum() {
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public void printFailedMessage() {
        try {
            System.out.println("ddqnxj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBannerOne() {
        System.out.println("jrmoza0 jrmoza0");
    }

    public void printRunningTotal() {
        int sum = 0;
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public void printMarkedBanner() {
        // Mark and record both come before the banner line.
        TraceLogger.mark("syoecb1_1693364399117");
        TraceLogger.record("yqnaua0_1693364399117");
        System.out.println("lhnteb1 lhnteb1");
    }

    public void printFailedMarked() {
        // The same label is noted before and after the message.
        TraceLogger.note("nlbjpd3_1693364399117");
        try {
            System.out.println("lvaobc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.note("nlbjpd3_1693364399117");
    }

    public Date getTimestamp() {

        Date done = new Date();
        return done;
    }

    public void printBannerTwo() {
        System.out.println("tvgrzf5 tvgrzf5");
    }

    public void printClockStatus() {
        final long before = System.currentTimeMillis();

        // The else-if takes a second reading; the final branch means that reading was later than
        // before.
        if (System.currentTimeMillis() < before){
            System.out.println("zumzcg6 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("zumzcg6 Time stood still!");
        }else{
            System.out.println("zumzcg6 Ok, time still moving forward");
        }
    }
}
