/*
 * Prints two clock-comparison results, one "Failed" line and three sets of nine running sums on
 * construction, and creates four Dates it discards. printClockOrder tags the same label before and
 * after its comparison, printClockStatus tags once before its comparison, and runMarkedSum records
 * then tags after its loop. No fields are declared, so methods interact only through the
 * constructor's order.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class SummaryDiagnostics {

    public SummaryDiagnostics() {
        printClockOrder();
        printRunningTotal();
        runMarkedSum();
        printClockStatus();
        // None of the four Date results in this sequence is kept.
        getTimestampNow();
        printFailedMessage();
        getTimestampLate();
        printRunningSum();
        getTimestampAlt();
        getTimestamp();
    }

    public void printRunningSum() {
        int sum = 0;
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public Date getTimestamp() {

        Date done = new Date();
        return done;
    }

    public void printFailedMessage() {
        try {
            System.out.println("mlufsf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void runMarkedSum() {
        int sum = 0;
        for(int idx = 0; idx < 9; idx++){
            // Same sums as printRunningSum, ending at 36, with record and tag after the ninth
            // line.
            sum += idx;
            System.out.println("" + sum);
        }
        TraceLogger.record("zmysba0_1693364399097");
        TraceLogger.tag("vpzvcc2_1693364399097");
    }

    public Date getTimestampAlt() {

        Date done = new Date();
        return done;
    }

    public void printClockOrder() {
        TraceLogger.tag("vdbulc2_1693364399097");
        final long before = System.currentTimeMillis();

        // The else-if reads the clock again; the final branch prints when that reading is past
        // before.
        if (System.currentTimeMillis() < before){
            System.out.println("sivvqa0 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("sivvqa0 Time stood still!");
        }else{
            System.out.println("sivvqa0 Ok, time still moving forward");
        }
        // Closes the bracket opened by the matching tag above, after whichever message printed.
        TraceLogger.tag("vdbulc2_1693364399097");
    }

    public Date getTimestampLate() {

        Date done = new Date();
        return done;
    }

    public void printRunningTotal() {
        int sum = 0;
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public void printClockStatus() {
        // Only one tag here, placed before the reading; nothing follows the message.
        TraceLogger.tag("geyhac2_1693364399097");
        final long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before){
            System.out.println("ygjapd3 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("ygjapd3 Time stood still!");
        }else{
            System.out.println("ygjapd3 Ok, time still moving forward");
        }
    }

    public Date getTimestampNow() {

        Date done = new Date();
        return done;
    }
}
