/*
 * The constructor runs a fixed sequence: two track calls followed by a guarded "Failed" line, four
 * clock-ordering checks, three identical running-sum series and a tagged message. No state is
 * shared between methods. Each clock check stores one System.currentTimeMillis reading in a local,
 * compares it with fresh readings and prints one of three verdicts. The Date from getCurrentDate
 * is discarded, and lines on standard output follow the constructor's call order.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeEpsilon {
    // Constructor
    public ProbeEpsilon() {
        
        guardedCheckAndLog();
        checkClockOrder();
        checkClockDirection();
        checkClockLagging();
        checkClockStep();
        printCountSeries();
        logAndPrint();
        getCurrentDate();
        printSumAndLog();
        printSumRange();
    }

    public void checkClockDirection() {

            
            long t0 = System.currentTimeMillis();
            // There are three outcomes: a later reading below t0 (possible only if the wall clock
            // is set back), an equal reading (same millisecond), or a greater one. The else-if
            // takes its own reading, which can differ from the one tested above.
            if (System.currentTimeMillis() < t0) {
                // ID: amyezc2
                System.out.println("amyezc2 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == t0) {
                // ID: amyezc2
                System.out.println("amyezc2 Time stood still!");
            } else {
                // ID: amyezc2
                System.out.println("amyezc2 Ok, time still moving forward");
            }
        
    }
    public Date getCurrentDate() {

            Date date;
            date = new Date();
            return date;
        
    }
    public void checkClockLagging() {

            
            long t = System.currentTimeMillis();
            if (System.currentTimeMillis() < t) {
                // ID: eccycd3
                System.out.println("eccycd3 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == t) {
                // ID: eccycd3
                System.out.println("eccycd3 Time stood still!");
            } else {
                // ID: eccycd3
                System.out.println("eccycd3 Ok, time still moving forward");
            }
            
        
    }
    public void printSumAndLog() {

            
            int total = 0;
            // With i widened to long against 9L, the loop covers i = 0 to 8. It prints 0, 1, 3, 6,
            // 10, 15, 21, 28, 36, and total ends at 36.
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
                
            // Runs only after all nine lines are printed.
            TraceLogger.track("rwpzed3_1693364399461");
        
    }
    public void checkClockStep() {

            
            long t = System.currentTimeMillis();
            if (System.currentTimeMillis() < t) {
                // ID: ipabse4
                System.out.println("ipabse4 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == t) {
                // ID: ipabse4
                System.out.println("ipabse4 Time stood still!");
            } else {
                // ID: ipabse4
                System.out.println("ipabse4 Ok, time still moving forward");
            }
        
    }
    public void guardedCheckAndLog() {

            
            // Both track calls come before the try, so they run regardless of its outcome.
            TraceLogger.track("vrqjid3_1693364399461");
    
            TraceLogger.track("twxavd3_1693364399461");
            try {
                // ID: luntwa0
                System.out.println("luntwa0 Failed");
            } catch (Exception e) {
                // The exception is printed to standard error and swallowed, so the constructor
                // continues to checkClockOrder.
                e.printStackTrace();
            }
                
        
    }
    public void printSumRange() {

            
            int total = 0;
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
        
    }
    public void printCountSeries() {

            
            int total = 0;
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
        
    }
    public void checkClockOrder() {

            
            long startTime = System.currentTimeMillis();
            if (System.currentTimeMillis() < startTime) {
                // ID: uuxjub1
                System.out.println("uuxjub1 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: uuxjub1
                System.out.println("uuxjub1 Time stood still!");
            } else {
                // ID: uuxjub1
                System.out.println("uuxjub1 Ok, time still moving forward");
            }
        
    }
    public void logAndPrint(){

            
            // note is called with the same tag before and after the message line, bracketing it.
            TraceLogger.note("yrbqbc2_1693364399461");
            String message = "wjtvzg6";
            // ID: wjtvzg6
            System.out.println("wjtvzg6 " + message);
            TraceLogger.note("yrbqbc2_1693364399461");
        
    }
}
