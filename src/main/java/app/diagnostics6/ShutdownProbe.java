/*
 * Runs ten console checks from its constructor: a start time is captured, three separate
 * clock-direction checks run, two more Dates are made, two failure messages print, a running sum
 * prints and a checkpoint line ends the sequence. The constructor does not keep the Dates returned
 * by captureStartTime, createTimestampSecond and createTimestamp. The methods share no fields, so
 * their order only decides the order of output and of TraceLogger calls.
 */
package app.diagnostics6;

import java.util.Date;

public class ShutdownProbe {

    public ShutdownProbe() {
        captureStartTime();
        checkClockTravel();
        createTimestampSecond();
        logFailureFourth();
        createTimestamp();
        checkClockDrift();
        printSumSequence();
        logFailureThird();
        compareSystemTime();
        printCheckpointTwo();
    }
    public void logFailureThird(){
        try {
            System.out.println("dlcuph7 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
    }
    public void compareSystemTime(){
        long startTime = System.currentTimeMillis();
        // Three clock reads take part: startTime, then one per test. With a clock that does not go
        // backwards the first message never prints, and the second prints when no millisecond has
        // passed since startTime.
        if (System.currentTimeMillis() < startTime){

System.out.println("dlhcji8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){

System.out.println("dlhcji8 Time stood still!");
        } else {

System.out.println("dlhcji8 Ok, time still moving forward");
        }
    }
    public void printSumSequence(){
        // sum grows by i at each step for i = 0..8, printing 0 up to 36, so the int stays far from
        // overflow.
        int sum = 0;
        
        for ( int i = 0; i < 9; i++ ){
            sum = sum + i;
            
System.out.println(""+sum);
        }
    }public void checkClockDrift(){
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime){

System.out.println("mqfgkf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){

System.out.println("mqfgkf5 Time stood still!");
        } else {

System.out.println("mqfgkf5 Ok, time still moving forward");
        }
    }
    public Date createTimestamp(){
        
        return new java.util.Date();
    }public void logFailureFourth(){
        // The TraceLogger calls come after the try block, so they still run after a caught
        // exception.
        try {
            System.out.println("pxktgd3 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
app.trace.TraceLogger.noteTag("hejhjd3_1693364399539");
app.trace.TraceLogger.recordTag("dxoztb1_1693364399539");
    }
    /**
     * The Date is taken before both TraceLogger calls, so it marks the time just ahead of them.
     */
    public Date captureStartTime(){Date dt = new java.util.Date();
app.trace.TraceLogger.noteTag("dqiwvd3_1693364399539");
app.trace.TraceLogger.traceTag("fxnefc2_1693364399539");
        return dt;
    }
    public void printCheckpointTwo(){
app.trace.TraceLogger.traceTag("mjjypc2_1693364399539");
app.trace.TraceLogger.traceTag("iyxvic2_1693364399539");
System.out.println("stwraj9 stwraj9");
    }
    public Date createTimestampSecond(){
        
        return new java.util.Date();
    }
    public void checkClockTravel(){
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime){

System.out.println("vvvefb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){

System.out.println("vvvefb1 Time stood still!");
        } else {

System.out.println("vvvefb1 Ok, time still moving forward");
        }
    }
}
