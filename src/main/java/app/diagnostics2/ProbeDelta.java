/*
 * The constructor drives everything in a fixed order. It prints header, banner and footer tag
 * lines, two identical running-sum series and one clock-ordering verdict to standard output, with
 * TraceLogger calls interleaved. The class keeps no state, and the constructor drops the Dates
 * returned by the getters.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeDelta {
    // Constructor
    public ProbeDelta() {
        
        // printRunningSum and printCountSeries print the same nine lines, so the series appears
        // twice, with the banner and Date steps between the two copies.
        printHeader();
        printRunningSum();
        printBanner();
        logTimestamp();
        getStartTime();
        printCountSeries();
        logAndCheckClockPair();
        printFooter();
        guardedCheck();
        getCurrentDate();
    }

    public void logAndCheckClockPair() {

            
            TraceLogger.mark("ksehpa0_1693364399477");
            TraceLogger.note("uhhgpc2_1693364399477");
            // startTime is read after both trace calls. Each condition re-reads the clock, so
            // "stood still" means the later reading landed in the same millisecond.
            long startTime = System.currentTimeMillis();
            if (System.currentTimeMillis() < startTime) {
                // ID: dephgg6
                System.out.println("dephgg6 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: dephgg6
                System.out.println("dephgg6 Time stood still!");
            } else {
                // ID: dephgg6
                System.out.println("dephgg6 Ok, time still moving forward");
            }
        
    }
    public Date getCurrentDate() {

            Date date;
            date = new Date();
            return date;
        
    }
    public Date logTimestamp() {

            Date date;
            date = new Date();
            TraceLogger.track("sakoid3_1693364399477");
            return date;
        
    }
    public void printRunningSum() {

            
            int total = 0;
            // The int i is widened for the comparison with 9L and runs 0 to 8, so the printed
            // totals are 0, 1, 3, 6, 10, 15, 21, 28, 36.
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
        
    }
    public Date getStartTime() {

            Date d;
            d = new Date();
            return d;
        
    }
    public void printCountSeries() {

            
            int total = 0;
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
        
    }
    public void guardedCheck() {

            
            try {
                // ID: vzvkei8
                System.out.println("vzvkei8 Failed");
            } catch (Exception e) {
                // The stack trace goes to standard error, and the method then returns normally.
                e.printStackTrace();
            }
        
    }
    public void printBanner() {

            
            String message = "ydzfnc2";
            // ID: ydzfnc2
            System.out.println("ydzfnc2 " + message);
        
    }
    public void printHeader() {

            
            String message = "ypxrza0";
            // ID: ypxrza0
            System.out.println("ypxrza0 " + message);
        
    }
    public void printFooter(){

            
            String message = "zlnbgh7";
            // ID: zlnbgh7
            System.out.println("zlnbgh7 " + message);
            
            // The mark follows the footer line, and it is the last TraceLogger call before
            // guardedCheck and getCurrentDate run.
            TraceLogger.mark("lzyraa0_1693364399477");
            
        
    }
}
