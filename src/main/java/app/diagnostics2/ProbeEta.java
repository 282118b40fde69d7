/*
 * Building a ProbeEta prints three identical running-sum series, a header, three clock-ordering
 * verdicts and a guarded "Failed" line, with TraceLogger calls around some of them. The
 * constructor fixes the order of all of this. There are no fields; every method works on locals,
 * and the Dates from getStartTime and getTimestamp are not kept.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeEta {
    // Constructor
    public ProbeEta() {
        
        // printCountSeries, printSumLoop and printSumBetweenLogs print the same nine totals, so
        // the series appears three times in the output.
        printCountSeries();
        printSumLoop();
        printHeader();
        getStartTime();
        logAndCheckClockStep();
        logAndCheckClock();
        getTimestamp();
        checkClockTrend();
        printSumBetweenLogs();
        guardedCheck();
    }

    public void printSumLoop() {

            
            int total = 0;
            // The int i is widened to long for the test against 9L, giving nine passes, i = 0 to
            // 8.
            for (int i=0; i<9L; i++) {
                total += i;
                // Prints the running total after each step: 0, 1, 3, 6, 10, 15, 21, 28, 36.
                System.out.println("" + total);
            }
        
    }
    public void guardedCheck() {

            
            try {
                // ID: csklzj9
                System.out.println("csklzj9 Failed");
            } catch (Exception e) {
                // Errors go to standard error and the method returns normally, so the constructor
                // carries on.
                e.printStackTrace();
            }
        
    }
    public void logAndCheckClock() {

            
            TraceLogger.note("pdepqc2_1693364399462");
            TraceLogger.mark("bmdhya0_1693364399462");
            // startTime is read after both trace calls, so their time is excluded. Each condition
            // below takes a fresh wall-clock reading.
            long startTime = System.currentTimeMillis();
            // "Time travelling" requires the wall clock to step back between reads, and "stood
            // still" requires the else-if's reading to fall in startTime's millisecond. Any later
            // reading gives the forward message.
            if (System.currentTimeMillis() < startTime) {
                // ID: dfegrf5
                System.out.println("dfegrf5 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: dfegrf5
                System.out.println("dfegrf5 Time stood still!");
            } else {
                // ID: dfegrf5
                System.out.println("dfegrf5 Ok, time still moving forward");
            }
        
    }
    public void printHeader() {

            
            String message = "dmxzdc2";
            // ID: dmxzdc2
            System.out.println("dmxzdc2 " + message);
        
    }
    public void printSumBetweenLogs() {

            
            // The same tag is recorded before and after the loop, bracketing its nine lines.
            TraceLogger.record("uajqpb1_1693364399462");
            int total = 0;
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
                
            TraceLogger.record("uajqpb1_1693364399462");
        
    }
    public Date getStartTime() {

            Date d;
            d = new Date();
            return d;
        
    }
    public void checkClockTrend() {

            
            long startTime = System.currentTimeMillis();
            if (System.currentTimeMillis() < startTime) {
                // ID: sctlah7
                System.out.println("sctlah7 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: sctlah7
                System.out.println("sctlah7 Time stood still!");
            } else {
                // ID: sctlah7
                System.out.println("sctlah7 Ok, time still moving forward");
            }
        
    }
    public Date getTimestamp() {

            Date d = new Date();;
            return d;
        
    }
    public void logAndCheckClockStep() {

            
            TraceLogger.track("xlrzed3_1693364399462");
            TraceLogger.note("mkodnc2_1693364399462");
            long startTime = System.currentTimeMillis();
            if (System.currentTimeMillis() < startTime) {
                // ID: tptale4
                System.out.println("tptale4 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: tptale4
                System.out.println("tptale4 Time stood still!");
            } else {
                // ID: tptale4
                System.out.println("tptale4 Ok, time still moving forward");
            }
        
    }
    public void printCountSeries(){

            
            int total = 0;
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
        
    }
}
