/*
 * The constructor runs three clock-ordering checks, two tagged messages, two guarded "Failed"
 * lines and a running-sum series, calling TraceLogger at fixed points. It discards the Dates from
 * getCurrentDate and logAndGetDate. Methods share no state. Each clock check stores one reading in
 * a local and compares it against later, separate readings of System.currentTimeMillis.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeTheta {
    // Constructor
    public ProbeTheta() {
        
        // Output order follows this call order, so checkClockDirection's verdict is the first line
        // printed.
        checkClockDirection();
        printHeader();
        logAndGetDate();
        logAndPrintHeader();
        getCurrentDate();
        guardedCheck();
        guardedCheckSecond();
        checkClockOrder();
        printCountSeries();
        checkClockAndLog();
    }

    public void guardedCheck() {

            
            try {
                // ID: avpumf5
                System.out.println("avpumf5 Failed");
            } catch (Exception e) {
                // The stack trace goes to standard error and the method returns normally, so the
                // constructor continues with guardedCheckSecond.
                e.printStackTrace();
            }
        
    }
    public void checkClockOrder() {

            
            long t0 = System.currentTimeMillis();
            // "Time travelling" needs the wall clock to step back between reads. "Stood still"
            // needs the else-if's own reading to equal t0, within the same millisecond.
            if (System.currentTimeMillis() < t0) {
                // ID: bdkajh7
                System.out.println("bdkajh7 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == t0) {
                // ID: bdkajh7
                System.out.println("bdkajh7 Time stood still!");
            } else {
                // ID: bdkajh7
                System.out.println("bdkajh7 Ok, time still moving forward");
            }
        
    }
    public void logAndPrintHeader() {

            
            // The mark comes before the message line.
            TraceLogger.mark("urcxpa0_1693364399450");
            String message = "cilwxd3";
            // ID: cilwxd3
            System.out.println("cilwxd3 " + message);
        
    }
    public void guardedCheckSecond() {

            
            try {
                // ID: ffnprg6
                System.out.println("ffnprg6 Failed");
            } catch (Exception e) {
                e.printStackTrace();
            }
        
    }
    public void checkClockDirection() {

            
            long t0 = System.currentTimeMillis();
            if (System.currentTimeMillis() < t0) {
                // ID: fxabta0
                System.out.println("fxabta0 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == t0) {
                // ID: fxabta0
                System.out.println("fxabta0 Time stood still!");
            } else {
                // ID: fxabta0
                System.out.println("fxabta0 Ok, time still moving forward");
            }
        
    }
    public void checkClockAndLog() {

            
            long startTime = System.currentTimeMillis();
            if (System.currentTimeMillis() < startTime) {
                // ID: gwncwj9
                System.out.println("gwncwj9 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: gwncwj9
                System.out.println("gwncwj9 Time stood still!");
            } else {
                // ID: gwncwj9
                System.out.println("gwncwj9 Ok, time still moving forward");
            }
                
            // Runs after whichever of the three verdicts was printed.
            TraceLogger.track("uxjnjd3_1693364399450");
        
    }
    public Date logAndGetDate(){

            Date date;
            // Tracked before the Date is built, so the returned time follows the call.
            TraceLogger.track("ogeuld3_1693364399450");
            date = new Date();
            return date;
        
    }
    public void printCountSeries() {

            
            int total = 0;
            // The int i is widened against 9L and runs 0 to 8, so the printed totals are 0, 1, 3,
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
    public void printHeader(){

            
            String message = "zpbfnb1";
            // ID: zpbfnb1
            System.out.println("zpbfnb1 " + message);
        
    }
}
