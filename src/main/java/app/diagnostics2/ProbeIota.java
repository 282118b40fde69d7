/*
 * Constructing a ProbeIota prints four clock-ordering verdicts, two guarded "Failed" lines and
 * four tagged messages to standard output, with TraceLogger calls attached to some steps. No
 * method returns a value. Every method keeps its state in locals, and the constructor's call order
 * fixes the order of the output lines.
 */
package app.diagnostics2;

import app.trace.TraceLogger;

public class ProbeIota {
    // Constructor
    public ProbeIota() {
        
        checkClockAndLog();
        guardedCheck();
        printAndLog();
        logAndPrintBanner();
        checkClockTrend();
        checkClockLagging();
        printBanner();
        guardedCheckSecond();
        printFooter();
        checkClockDrift();
    }

    public void checkClockDrift() {

            
            // Each condition below calls System.currentTimeMillis again. The first branch is
            // reached only if the wall clock is set back between reads, and the second when the
            // later read stays in startTime's millisecond. Otherwise the else runs.
            long startTime = System.currentTimeMillis();
            if (System.currentTimeMillis() < startTime) {
                // ID: awoazj9
                System.out.println("awoazj9 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: awoazj9
                System.out.println("awoazj9 Time stood still!");
            } else {
                // ID: awoazj9
                System.out.println("awoazj9 Ok, time still moving forward");
            }
        
    }
    public void checkClockLagging() {

            
            long startTime = System.currentTimeMillis();
            if (System.currentTimeMillis() < startTime) {
                // ID: dfnqlf5
                System.out.println("dfnqlf5 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: dfnqlf5
                System.out.println("dfnqlf5 Time stood still!");
            } else {
                // ID: dfnqlf5
                System.out.println("dfnqlf5 Ok, time still moving forward");
            }
        
    }
    public void checkClockAndLog() {

            
            long startTime = System.currentTimeMillis();
            if (System.currentTimeMillis() < startTime) {
                // ID: fxnkya0
                System.out.println("fxnkya0 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: fxnkya0
                System.out.println("fxnkya0 Time stood still!");
            } else {
                // ID: fxnkya0
                System.out.println("fxnkya0 Ok, time still moving forward");
            }
                
            // Runs after whichever verdict was printed, because no branch returns early.
            TraceLogger.note("vjqfbc2_1693364399446");
        
    }
    public void guardedCheck() {

            
            try {
                // ID: mquqeb1
                System.out.println("mquqeb1 Failed");
            } catch (Exception e) {
                // Any exception is printed to standard error and swallowed, and the constructor
                // goes on to printAndLog.
                e.printStackTrace();
            }
        
    }
    public void guardedCheckSecond() {

            
            try {
                // ID: msnxth7
                System.out.println("msnxth7 Failed");
            } catch (Exception e) {
                // Handles exceptions the same way as guardedCheck, so the constructor continues to
                // printFooter.
                e.printStackTrace();
            }
        
    }
    public void printFooter() {

            
            String message = "nmmpfi8";
            // ID: nmmpfi8
            System.out.println("nmmpfi8 " + message);
        
    }
    public void printBanner() {

            
            String message = "osbhcg6";
            // ID: osbhcg6
            System.out.println("osbhcg6 " + message);
        
    }
    public void logAndPrintBanner() {

            
            // Both trace calls come before the message line.
            TraceLogger.track("aisgfd3_1693364399446");
            TraceLogger.mark("wleota0_1693364399446");
            String message = "qjlefd3";
            // ID: qjlefd3
            System.out.println("qjlefd3 " + message);
        
    }
    public void printAndLog() {

            
            String message = "uyfkrc2";
            // ID: uyfkrc2
            System.out.println("uyfkrc2 " + message);
            // Tracked after the message is printed.
            TraceLogger.track("tzatfd3_1693364399446");
        
    }
    public void checkClockTrend() {

            
            long startTime = System.currentTimeMillis();
            if (System.currentTimeMillis() < startTime) {
                // ID: yrlqpe4
                System.out.println("yrlqpe4 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: yrlqpe4
                System.out.println("yrlqpe4 Time stood still!");
            } else {
                // ID: yrlqpe4
                System.out.println("yrlqpe4 Ok, time still moving forward");
            }
        
    }
}
