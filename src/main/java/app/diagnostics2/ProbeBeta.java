/*
 * The constructor runs each method once in its fixed order. This prints a status line, a banner
 * line and two clock-ordering verdicts to standard output, and passes fixed tags to TraceLogger.
 * There are no fields. Each Date getter builds a fresh Date of the current time, which the
 * constructor discards, so only the order of the printed lines and the TraceLogger calls can be
 * observed.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeBeta {
    // Constructor
    public ProbeBeta() {
        
        printStatus();
        checkClockOrder();
        getCurrentDate();
        getNowDate();
        logAndPrintBanner();
        getTimestamp();
        getStartTime();
        getLastCheckTime();
        logTimestamp();
        logAndCheckClock();
    }

    public void logAndPrintBanner() {

            
            // Both record calls run before the banner line is printed.
            TraceLogger.record("yicusb1_1693364399498");
            TraceLogger.record("fpfoib1_1693364399498");
            // The concatenation prints the tag twice, separated by a space.
            System.out.println("jttqve4 " + "jttqve4");
        
    }
    public Date getCurrentDate() {

            Date date;
            date = new Date();
            return date;
        
    }
    public void checkClockOrder() {

            
            long startTime = System.currentTimeMillis();
            // Each condition takes a new clock reading. "Time travelling" needs the wall clock to
            // be set back between reads, and "stood still" needs a reading within startTime's
            // millisecond.
            if (System.currentTimeMillis() < startTime) {
                // ID: mlodyb1
                System.out.println("mlodyb1 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: mlodyb1
                System.out.println("mlodyb1 Time stood still!");
            } else {
                // ID: mlodyb1
                System.out.println("mlodyb1 Ok, time still moving forward");
            }
        
    }
    public Date getTimestamp() {

            Date d = new Date();;
            return d;
        
    }
    public Date getStartTime() {

            Date d;
            d = new Date();
            return d;
        
    }
    public void printStatus() {

            // ID: qcwkza0
            System.out.println("qcwkza0 qcwkza0");
        
    }
    public void logAndCheckClock() {

            
            // The trace call runs before startTime is read, so its duration falls outside the
            // comparison.
            TraceLogger.record("hvihjb1_1693364399498");
            long startTime = System.currentTimeMillis();
            if (System.currentTimeMillis() < startTime) {
                // ID: qidzkj9
                System.out.println("qidzkj9 Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == startTime) {
                // ID: qidzkj9
                System.out.println("qidzkj9 Time stood still!");
            } else {
                // ID: qidzkj9
                System.out.println("qidzkj9 Ok, time still moving forward");
            }
        
    }
    public Date getLastCheckTime() {

            Date d = new Date();;
            return d;
        
    }
    public Date logTimestamp() {

            Date date;
            // The track call runs before the Date is built, so the returned time is taken after
            // that call finishes.
            TraceLogger.track("nytqhd3_1693364399498");
            date = new Date();
            return date;
        
    }
    public Date getNowDate(){

            return new Date();
        
    }
}
