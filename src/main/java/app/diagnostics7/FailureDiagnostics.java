/*
 * On construction, prints four groups of nine running sums, four "Failed" lines and one banner,
 * interleaved in the constructor's order, and creates two Dates it never keeps. Three methods also
 * call TraceLogger: printFailedMarked tags then marks after its message, printFailedStart marks
 * before its message, and printRunningSumMarked tags after its loop. There are no fields, so calls
 * share no state.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class FailureDiagnostics {

    public FailureDiagnostics() {
        // Two of the four sum groups print before any "Failed" line: this one here and
        // printRunningSumMarked later.
        printRunningTotal();
        printFailedMarked();
        getTimestampAlt();
        printFailedStart();
        printRunningSumMarked();
        printBannerOne();
        printRunningSum();
        printRunningSumEnd();
        printFailedMessage();
        getTimestamp();
    }

    public void printRunningSum() {
        int sum = 0;
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public void printRunningTotal() {
        int sum = 0;
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public void printRunningSumMarked() {
        int sum = 0;
        // Same output as printRunningSum (0, 1, 3, ... 36); the tag follows only after all nine
        // lines.
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
        TraceLogger.tag("jftkic2_1693364399156");
    }

    public Date getTimestamp() {

        Date done = new Date();
        return done;
    }

    public void printFailedMessage() {
        try {
            System.out.println("ikfyvi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBannerOne() {
        System.out.println("jwjirf5 jwjirf5");
    }

    public void printRunningSumEnd() {
        int sum = 0;
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public Date getTimestampAlt() {

        Date done = new Date();
        return done;
    }

    public void printFailedMarked() {
        try {
            System.out.println("tjkslb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tag comes before mark, and both run after the message.
        TraceLogger.tag("zrcvec2_1693364399156");
        TraceLogger.mark("oxhxcb1_1693364399156");
    }

    public void printFailedStart() {
        // Marked before the message, the reverse of printFailedMarked.
        TraceLogger.mark("kxvzxb1_1693364399156");
        try {
            System.out.println("wguzmd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
