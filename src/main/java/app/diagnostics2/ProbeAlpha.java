/*
 * Construction alone drives this class. The constructor calls each other method once, in a fixed
 * order. Together they print three clock-ordering verdicts, a running-sum series, a banner and two
 * "Failed" lines to standard output, and pass fixed tag strings to TraceLogger. There are no
 * fields, and every method works only on locals and the system clock. The Dates returned by the
 * getters are discarded by the constructor, so there only their TraceLogger calls have any effect.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeAlpha {
    // Constructor
    public ProbeAlpha() {
        
        // This call order sets the order of the lines on standard output and of the TraceLogger
        // calls, so reordering the calls changes the printed sequence.
        currentDate();
        logTimestamp();
        logTimestamps();
        guardedCheckAndLog();
        checkClockStep();
        printBanner();
        checkClockDirection();
        checkClockLagging();
        printRunningSum();
        runGuardedCheck();
    }

    public void printRunningSum() {

            
            int total = 0;
            // The int i is widened to long for the comparison with 9L, so the loop makes nine
            // passes, i = 0 through 8.
            for (int i=0; i<9L; i++) {
                total += i;
                // Prints the cumulative total after each addition: 0, 1, 3, 6, 10, 15, 21, 28, 36.
                System.out.println("" + total);
            }
        
    }
    public void runGuardedCheck() {

            
            try {
                // ID: ecjraj9
                System.out.println("ecjraj9 Failed");
            } catch (Exception e) {
                // Prints the exception to standard error and returns normally, so nothing
                // propagates to the constructor.
                e.printStackTrace();
            }
        
    }
    public Date logTimestamps(){

            Date d = new Date();
            // The Date is taken before both TraceLogger calls, so the returned time comes before
            // them.
            TraceLogger.mark("hmmvla0_1693364399459");
    
            TraceLogger.track("cwfsld3_1693364399459");
            return d;
        
    }
    public void guardedCheckAndLog() {

            
            try {
                // ID: hxkjld3
                System.out.println("hxkjld3 Failed");
            } catch (Exception e) {
                e.printStackTrace();
            }
                
            TraceLogger.record("aoqrrb1_1693364399459");
        
    }
    public void checkClockDirection() {

            
            long start = System.currentTimeMillis();
            // Each condition takes its own reading, so the "stood still" test compares a third
            // reading, not the one tested first. System.currentTimeMillis follows the wall clock,
            // so the first branch is reached only if system time is set back between reads. Equal
            // readings within one millisecond are common.
            if (System.currentTimeMillis() < start) {
                // ID: jtrnmg6
                System.out.println("jtrnmg6 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == start) {
                // ID: jtrnmg6
                System.out.println("jtrnmg6 Time stood still!");
            } else {
                // ID: jtrnmg6
                System.out.println("jtrnmg6 Ok, time still moving forward");
            }
        
    }
    public void printBanner() {

            
            String message = "lifglf5";
            // ID: lifglf5
            System.out.println("lifglf5 " + message);
        
    }
    public void checkClockLagging() {

            
            long t = System.currentTimeMillis();
            if (System.currentTimeMillis() < t) {
                // ID: lnqqeh7
                System.out.println("lnqqeh7 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == t) {
                // ID: lnqqeh7
                System.out.println("lnqqeh7 Time stood still!");
            } else {
                // ID: lnqqeh7
                System.out.println("lnqqeh7 Ok, time still moving forward");
            }
            
        
    }
    public Date logTimestamp(){

            
            TraceLogger.note("cztrjc2_1693364399459");
            return new Date();
        
    }
    public void checkClockStep() {

            
            long currentTime = System.currentTimeMillis();
            if (System.currentTimeMillis() < currentTime) {
                // ID: qctupe4
                System.out.println("qctupe4 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == currentTime) {
                // ID: qctupe4
                System.out.println("qctupe4 Time stood still!");
            } else {
                // ID: qctupe4
                System.out.println("qctupe4 Ok, time still moving forward");
            }
        
    }
    public Date currentDate(){

            return new Date();
        
    }
}
