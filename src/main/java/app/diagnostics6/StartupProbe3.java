/*
 * Runs a startup sequence of console output from its constructor: two Dates are built first, then
 * checkpoint and failure lines, a clock check, a running sum, a tagged timestamp and a last
 * checkpoint line. Each method uses only locals, so the methods can be called independently, and
 * the constructor discards the Dates they return.
 */
package app.diagnostics6;

import java.util.Date;

public class StartupProbe3 {

    public StartupProbe3() {
        captureTimestamp();
        currentDate();
        logDcCheck();
        printCheckpointOne();
        logFailureSecond();
        logFailureFirst();
        checkClockSkew();
        printRunningSum();
        recordStartTimestamp();
        printCheckpointNine();
    }
    public void logFailureFirst(){
        try {
            System.out.println("agpsgf5 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
    }
    public void logDcCheck(){
        System.out.println("dcfunc2 dcfunc2");
    }

    public Date recordStartTimestamp(){
        
// recordTag runs before the Date is made, so the returned timestamp comes after the trace call.
app.trace.TraceLogger.recordTag("hdxrhb1_1693364399520");Date dt = new java.util.Date();
        return dt;
    }
    public void printRunningSum(){
        int sum = 0;
        
        // Prints the running total after adding each i from 0 to 8, giving 0, 1, 3 and so on up to
        // 36, and the two noteTag calls follow the loop.
        for ( int i = 0; i < 9; i++ ){
            sum = sum + i;
            
System.out.println(""+sum);
        }app.trace.TraceLogger.noteTag("jixccd3_1693364399520");
app.trace.TraceLogger.noteTag("ufmisd3_1693364399520");
    }
    public void printCheckpointNine(){

System.out.println("loawhj9 loawhj9");
    }
    public Date currentDate(){
        
        return new java.util.Date();
    }
    public Date captureTimestamp(){
        
// The same tag is recorded on both sides of creating dt.
app.trace.TraceLogger.recordTag("bpvhvb1_1693364399520");Date dt = new java.util.Date();
app.trace.TraceLogger.recordTag("bpvhvb1_1693364399520");
        return dt;
    }
    public void printCheckpointOne(){

System.out.println("wfbryd3 wfbryd3");
    }public void logFailureSecond(){
        try {
            System.out.println("wybaee4 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
    }
    public void checkClockSkew(){
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime){

System.out.println("zvjvyg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){

System.out.println("zvjvyg6 Time stood still!");
        } else {

System.out.println("zvjvyg6 Ok, time still moving forward");
        }
    }
}
