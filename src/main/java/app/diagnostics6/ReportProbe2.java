/*
 * Produces console output when constructed by calling ten methods in a fixed order, among them two
 * clock checks, a captured timestamp, four failure messages, a running sum wrapped in trace calls,
 * a new Date and a second running sum. The methods keep only local state, so each can run alone.
 * Some put calls to app.trace.TraceLogger around their work with the same tag on both sides.
 */
package app.diagnostics6;

import java.util.Date;

public class ReportProbe2 {

    public ReportProbe2() {
        checkClockNinth();
        captureStartTimeThird();
        logFailureTenth();
        logFailureNinth();
        printTimestampMarkers();
        createTimestampFifth();
        logFailureEleventh();
        logFailureTwelfth();
        checkClockEighth();
        printLoopSumSixth();
    }
    /**
     * traceTag gets the same tag before and after the loop, which prints the running totals 0, 1,
     * 3, 6, 10, 15, 21, 28, 36 for i from 0 through 8.
     */
    public void printTimestampMarkers(){
app.trace.TraceLogger.traceTag("ehmjwc2_1693364399546");
        int sum = 0;
        for ( int i = 0; i < 9; i++ ){
            sum = sum + i;
            
System.out.println(""+sum);
        }
app.trace.TraceLogger.traceTag("ehmjwc2_1693364399546");
    }
    public void checkClockEighth(){
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime){

System.out.println("enidni8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){

System.out.println("enidni8 Time stood still!");
        } else {

System.out.println("enidni8 Ok, time still moving forward");
        }
    }
    public void logFailureNinth(){
        try {
            System.out.println("fzptbd3 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
    }
    public void logFailureTenth(){
        try {
            System.out.println("lhnlbc2 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
    }
    public void logFailureEleventh(){
        try {
            System.out.println("lzpkwg6 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
    }
    public void printLoopSumSixth(){
        int sum = 0;
        for ( int i = 0; i < 9; i++ ){
            sum = sum + i;
            
System.out.println(""+sum);
        }
    }public Date createTimestampFifth(){
        
        return new java.util.Date();
    }
    public void checkClockNinth(){
app.trace.TraceLogger.traceTag("fuveic2_1693364399546");
        long startTime = System.currentTimeMillis();
        // startTime is read before the clock is read again for each test, so on a clock that does
        // not go backwards the first branch is skipped and the outcome depends on whether a
        // millisecond has passed.
        if (System.currentTimeMillis() < startTime){

System.out.println("smpvda0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){

System.out.println("smpvda0 Time stood still!");
        } else {

System.out.println("smpvda0 Ok, time still moving forward");
        }
app.trace.TraceLogger.traceTag("fuveic2_1693364399546");
    }
    /**
     * The Date is created before recordTag is called, so the returned time is taken just ahead of
     * that call.
     */
    public Date captureStartTimeThird(){Date dt = new java.util.Date();
app.trace.TraceLogger.recordTag("hvijsb1_1693364399546");
        return dt;
    }
    public void logFailureTwelfth()
{
        try {
            System.out.println("zgxndh7 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
    }

}
