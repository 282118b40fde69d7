/*
 * The constructor prints five identical running-sum series and one clock-ordering verdict, calls
 * TraceLogger at fixed points, and builds several Dates that it discards. Its call order fixes the
 * output order. There are no fields.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeZeta {
    // Constructor
    public ProbeZeta() {
        
        getCurrentDate();
        logTwiceAndGetDate();
        // printRunningSum, printSumAndLogs, printCountSeries, logAndPrintSum and printSumRange
        // print the same nine totals, so the series appears five times.
        printRunningSum();
        printSumAndLogs();
        getStartTime();
        printCountSeries();
        checkClockTrend();
        logAndPrintSum();
        getDeadline();
        printSumRange();
    }

    public void printSumRange() {

            
            int total = 0;
            // The int i is widened to long against 9L and takes 0 to 8, so the totals run 0, 1, 3,
            // 6, 10, 15, 21, 28, 36.
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
        
    }
    public Date getCurrentDate() {

            Date date;
            date = new Date();
            return date;
        
    }
    public Date getStartTime() {

            Date d;
            d = new Date();
            return d;
        
    }
    public void checkClockTrend() {

            
            long startTime = System.currentTimeMillis();
            // Each condition takes a separate reading. It is lower only after a backward
            // wall-clock step and equal within the same millisecond.
            if (System.currentTimeMillis() < startTime) {
                // ID: frymrg6
                System.out.println("frymrg6 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: frymrg6
                System.out.println("frymrg6 Time stood still!");
            } else {
                // ID: frymrg6
                System.out.println("frymrg6 Ok, time still moving forward");
            }
        
    }
    public void printSumAndLogs() {

            
            int total = 0;
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
                
            // Both trace calls follow the ninth line.
            TraceLogger.track("uioivd3_1693364399466");
            TraceLogger.record("mpklvb1_1693364399466");
        
    }
    public void printCountSeries() {

            
            int total = 0;
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
        
    }
    public Date getDeadline() {

            Date d = new Date();;
            return d;
        
    }
    public Date logTwiceAndGetDate(){

            Date date;
            // Both track calls come before the Date is built, so the returned time is after both.
            TraceLogger.track("bfidxd3_1693364399466");
    
            TraceLogger.track("xyrfxd3_1693364399466");
            date = new Date();
            return date;
        
    }
    public void logAndPrintSum() {

            
            // The mark comes before any of the loop's output.
            TraceLogger.mark("rvdwza0_1693364399466");
            int total = 0;
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
        
    }
    public void printRunningSum() {

            
            int total = 0;
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
        
    }
}
