/*
 * Prints five clock-comparison results, a "Failed" line, two banners and nine running sums on
 * construction, and creates one Date that is discarded. The clock methods share one pattern: take
 * a reading into before, compare fresh readings against it, and print one of three labelled
 * messages. TraceLogger gets labels from printMarkedBanner, printClockStatusMarked and
 * getTimestamp, before or around their work. There is no field, so methods share no state and only
 * the constructor's order links them.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class StartupDiagnostics {

    public StartupDiagnostics() {
        // Runs first, so its clock message is the first console line.
        printClockStatusStart();
        printFailedMessage();
        printMarkedBanner();
        printBanner();
        printClockOrder();
        // The Date is dropped, but the note and tag inside still run.
        getTimestamp();
        printClockStatusMarked();
        printRunningSum();
        printClockStatusEnd();
        printClockStatus();
    }

    public void printClockOrder() {
        final long before = System.currentTimeMillis();

        // The second test takes a new reading, later than or equal to the first.
        if (System.currentTimeMillis() < before){
            System.out.println("aozece4 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("aozece4 Time stood still!");
        }else{
            System.out.println("aozece4 Ok, time still moving forward");
        }
    }

    public void printClockStatus() {
        final long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before){
            System.out.println("bjqmjj9 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("bjqmjj9 Time stood still!");
        }else{
            System.out.println("bjqmjj9 Ok, time still moving forward");
        }
    }

    public void printClockStatusMarked() {
        // Mark and record both come before the clock reading, so they fall outside the comparison.
        TraceLogger.mark("dxydqb1_1693364399147");
        TraceLogger.record("hcmhha0_1693364399147");
        final long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before){
            System.out.println("fgeqlg6 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("fgeqlg6 Time stood still!");
        }else{
            System.out.println("fgeqlg6 Ok, time still moving forward");
        }
    }

    public void printClockStatusStart() {
        final long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before){
            System.out.println("hvoxra0 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("hvoxra0 Time stood still!");
        }else{
            System.out.println("hvoxra0 Ok, time still moving forward");
        }
    }

    public void printBanner() {
        System.out.println("jgudvd3 jgudvd3");
    }

    public void printRunningSum() {
        int sum = 0;
        // Nine lines: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public void printMarkedBanner() {
        // Tagged twice with the same label, once on each side of the print.
        TraceLogger.tag("oytxhc2_1693364399147");
        System.out.println("qjzhlc2 qjzhlc2");
        TraceLogger.tag("oytxhc2_1693364399147");
    }

    public void printClockStatusEnd() {
        final long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before){
            System.out.println("rddyvi8 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("rddyvi8 Time stood still!");
        }else{
            System.out.println("rddyvi8 Ok, time still moving forward");
        }
    }

    public void printFailedMessage() {
        try {
            System.out.println("uiyiub1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date getTimestamp() {
        // Note and tag come before the Date, so its time is no earlier than both.
        TraceLogger.note("depkud3_1693364399147");
        TraceLogger.tag("jzqonc2_1693364399147");

        Date done = new Date();
        return done;
    }
}
