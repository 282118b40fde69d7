/*
 * The constructor runs, in a fixed order, two clock-ordering checks, four identical running-sum
 * series, a banner and three Date getters. These print to standard output and pass fixed tags to
 * TraceLogger. The methods share no state, and the constructor discards the Dates they return.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeGamma {
    // Constructor
    public ProbeGamma() {
        
        checkClockDirection();
        // printCountSeries, printRunningSum, printSumOfRange and printSumAndLog print the same
        // nine totals, so that series appears four times.
        printCountSeries();
        getStartTime();
        logAndGetDate();
        printBanner();
        printRunningSum();
        printSumOfRange();
        logAndCheckClock();
        getTimestamp();
        printSumAndLog();
    }

    public Date getTimestamp() {

            return new Date();
        
    }
    public void printRunningSum() {

            
            int total = 0;
            // The int i is widened against 9L and takes 0 to 8, so the lines read 0, 1, 3, 6, 10,
            // 15, 21, 28, 36.
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
        
    }
    public void printSumOfRange() {

            
            int total = 0;
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
        
    }
    public void printBanner() {

            
            String message = "gbjche4";
            // ID: gbjche4
            System.out.println("gbjche4 " + message);
        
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
    public void printSumAndLog() {

            
            int total = 0;
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
                
            // Recorded only after the ninth line is printed.
            TraceLogger.record("oywwvb1_1693364399449");
        
    }
    public void checkClockDirection() {

            
            long startTime = System.currentTimeMillis();
            // The second and third readings are separate calls. The first branch needs a backward
            // step of the wall clock, and the second needs a reading in startTime's millisecond.
            if (System.currentTimeMillis() < startTime) {
                // ID: lqgxoa0
                System.out.println("lqgxoa0 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: lqgxoa0
                System.out.println("lqgxoa0 Time stood still!");
            } else {
                // ID: lqgxoa0
                System.out.println("lqgxoa0 Ok, time still moving forward");
            }
        
    }
    public void logAndCheckClock() {

            
            // Tracked before startTime is read, so the time spent in the trace call is not part of
            // the comparison.
            TraceLogger.track("nehkmd3_1693364399448");
            long startTime = System.currentTimeMillis();
            if (System.currentTimeMillis() < startTime) {
                // ID: mljtqh7
                System.out.println("mljtqh7 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: mljtqh7
                System.out.println("mljtqh7 Time stood still!");
            } else {
                // ID: mljtqh7
                System.out.println("mljtqh7 Ok, time still moving forward");
            }
        
    }
    public Date logAndGetDate(){

            Date date;
            // The same tag is recorded immediately before and after the Date is built, so the
            // returned time falls between the two calls.
            TraceLogger.record("roncpb1_1693364399448");
            date = new Date();
            TraceLogger.record("roncpb1_1693364399448");
            return date;
        
    }
}
