/*
 * The constructor runs everything in a fixed order. It prints one clock-ordering verdict, four
 * tagged messages and three guarded "Failed" lines, and calls TraceLogger around several of them.
 * There are no fields, and the Dates built by getCurrentDate and getStartTime are discarded by the
 * constructor.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeKappa {
    // Constructor
    public ProbeKappa() {
        
        checkClockDirection();
        printAndLog();
        printHeader();
        logAndGuardedCheck();
        getCurrentDate();
        printAndLogOnce();
        printBanner();
        guardedCheckSecond();
        getStartTime();
        guardedCheck();
    }

    public void printAndLog() {

            
            String message = "aaypob1";
            // ID: aaypob1
            System.out.println("aaypob1 " + message);
            // Recorded after the message line, so the output comes first.
            TraceLogger.record("esfbbb1_1693364399451");
        
    }
    public void checkClockDirection() {

            
            long startTime = System.currentTimeMillis();
            // Each condition takes a fresh reading. It is below startTime only if the wall clock
            // moves back, equal within the same millisecond, and greater otherwise.
            if (System.currentTimeMillis() < startTime) {
                // ID: dnjava0
                System.out.println("dnjava0 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: dnjava0
                System.out.println("dnjava0 Time stood still!");
            } else {
                // ID: dnjava0
                System.out.println("dnjava0 Ok, time still moving forward");
            }
        
    }
    public void logAndGuardedCheck() {

            
            // The mark runs before the try, outside its catch.
            TraceLogger.mark("lkphwa0_1693364399451");
            try {
                // ID: dsahqd3
                System.out.println("dsahqd3 Failed");
            } catch (Exception e) {
                // Exceptions go to standard error and are swallowed, so the constructor proceeds
                // to getCurrentDate.
                e.printStackTrace();
            }
        
    }
    public Date getStartTime() {

            return new Date();
        
    }
    public void printBanner() {

            
            String message = "jpgxwg6";
            // ID: jpgxwg6
            System.out.println("jpgxwg6 " + message);
        
    }
    public void guardedCheck() {

            
            try {
                // ID: mrbtrj9
                System.out.println("mrbtrj9 Failed");
            } catch (Exception e) {
                e.printStackTrace();
            }
        
    }
    public void guardedCheckSecond() {

            
            try {
                // ID: pfgyoh7
                System.out.println("pfgyoh7 Failed");
            } catch (Exception e) {
                e.printStackTrace();
            }
        
    }
    public Date getCurrentDate() {

            Date date = new Date();
            return date;
        
    }
    public void printHeader() {

            
            String message = "rykxrc2";
            // ID: rykxrc2
            System.out.println("rykxrc2 " + message);
        
    }
    public void printAndLogOnce(){

            
            String message = "uprptf5";
            // ID: uprptf5
            System.out.println("uprptf5 " + message);
            // Tracked once, after the message.
            TraceLogger.track("dhezxd3_1693364399451");
        
    }
}
