/*
 * Runs a fixed sequence of console diagnostics when constructed: the constructor calls ten of its
 * own methods in a set order, and each one writes lines to standard output, passes tag strings to
 * app.trace.TraceLogger, builds a Date, or does more than one of these. No fields are kept, so the
 * methods share no state and each can also be called alone in any order. The Dates built during
 * construction are not kept.
 */
package app.diagnostics6;

import java.util.Date;

public class LoggingProbe {

    public LoggingProbe() {
        printCheckpointFour();
        logFailureSixth();
        createTimestampThird();
        logFailureFifth();
        printCheckpointFive();
        printLoopSum();
        printCheckpointThree();
        printLoopSumSecond();
        checkClockSkewThird();
        captureStartTimeSecond();
    }
    /**
     * Prints the running total after each of nine steps, i from 0 to 8, so the nine lines read 0,
     * 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void printLoopSum(){
        int sum = 0;
        for ( int i = 0; i < 9; i++ ){
            sum = sum + i;
            
System.out.println(""+sum);
        }
    }
    public void logFailureFifth(){
        try {
            System.out.println("ckdubd3 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
app.trace.TraceLogger.traceTag("ecxyjc2_1693364399523");
app.trace.TraceLogger.recordTag("vlyykb1_1693364399523");
    }
    public void printCheckpointThree(){

System.out.println("henffg6 henffg6");
    }
    public void printCheckpointFour(){

        System.out.println("hpisia0 hpisia0");
    }
    public void logFailureSixth(){
        try {
            System.out.println("lfrnyb1 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
    }
    public Date createTimestampThird(){
        
        return new java.util.Date();
    }
    public void printLoopSumSecond(){
app.trace.TraceLogger.noteTag("enykgd3_1693364399523");
app.trace.TraceLogger.traceTag("cszbjc2_1693364399523");
        int sum = 0;
        for ( int i = 0; i < 9; i++ ){
            sum = sum + i;
            
System.out.println(""+sum);
        }
    }
    public Date captureStartTimeSecond(){
        Date dt = new java.util.Date();
app.trace.TraceLogger.traceTag("qghpic2_1693364399523");
app.trace.TraceLogger.noteTag("qnbhhd3_1693364399523");
        return dt;
    }
    public void printCheckpointFive(){

System.out.println("vnhwne4 vnhwne4");
    }
    public void checkClockSkewThird(){
        long startTime = System.currentTimeMillis();
        // Each comparison reads the clock again, so the first branch runs only if the clock moved
        // backwards and the second only if the third read still matches startTime.
        if (System.currentTimeMillis() < startTime){

System.out.println("wcutji8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){

System.out.println("wcutji8 Time stood still!");
        } else {

System.out.println("wcutji8 Ok, time still moving forward");
        }
    }
}
