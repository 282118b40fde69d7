/*
 * Constructing the class runs ten console diagnostics in a fixed order, starting with building a
 * Date and ending with a clock check, with failure messages, two running-sum printouts and two
 * checkpoint lines in between. Each method uses only local variables, so nothing is shared between
 * calls. Some also pass tag strings to app.trace.TraceLogger before or after printing.
 */
package app.diagnostics6;

import java.util.Date;

public class MetricsProbe {

    public MetricsProbe() {

        // The returned Date is not stored, so this call only creates it and drops it.
        createTimestampSixth();
        logFailureThirteenth();
        logFailureSixteenth();
        printLoopSumEighth();
        printLoopSumSeventh();
        logFailureFourteenth();
        logFailureFifteenth();
        printCheckpointSix();
        printCheckpointSeven();
        checkClockTenth();
    }
    public Date createTimestampSixth(){
        
        return new java.util.Date();
    }
    public void logFailureThirteenth(){
        // PrintStream.println reports I/O errors through checkError instead of throwing, so this
        // catch only sees runtime exceptions and prints their stack trace.
        try {
            System.out.println("gwhdab1 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
    }
    public void checkClockTenth(){
        long startTime = System.currentTimeMillis();
        // The clock is read once for startTime and again in each test; the middle branch runs when
        // the later read falls in the same millisecond as startTime.
        if (System.currentTimeMillis() < startTime){

System.out.println("julcbj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){

System.out.println("julcbj9 Time stood still!");
        } else {

System.out.println("julcbj9 Ok, time still moving forward");
        }
    }
    public void logFailureFourteenth(){
        try {
            System.out.println("krthsf5 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
    }
    public void printLoopSumSeventh(){
        int sum = 0;
        for ( int i = 0; i < 9; i++ ){
            sum = sum + i;
            
System.out.println(""+sum);
        }
    }
    public void logFailureFifteenth(){
app.trace.TraceLogger.logTag("lgwiza0_1693364399546");
        try {
            System.out.println("ojgidg6 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
    }
    public void printCheckpointSix(){

System.out.println("qqsuih7 qqsuih7");
app.trace.TraceLogger.noteTag("ytjjgd3_1693364399546");
app.trace.TraceLogger.recordTag("ethzyb1_1693364399546");
    }
    public void printLoopSumEighth(){
        int sum = 0;
        for ( int i = 0; i < 9; i++ ){
            sum = sum + i;
            
System.out.println(""+sum);
        }
    }
    public void logFailureSixteenth(){
app.trace.TraceLogger.logTag("ohbmga0_1693364399546");
        try {
            System.out.println("ynguqc2 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
    }
    public void printCheckpointSeven(){

System.out.println("zbykei8 zbykei8");
    }
}
