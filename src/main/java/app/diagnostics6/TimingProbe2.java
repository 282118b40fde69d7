/*
 * Constructing it runs ten timing diagnostics in a fixed order: three running-sum printouts, a new
 * Date, four clock-direction checks and two failure messages. Every method works only on locals,
 * so none depends on another having run and each prints its own lines. Some methods call
 * app.trace.TraceLogger before or after their printing, and those calls happen in the
 * constructor's order.
 */
package app.diagnostics6;

import java.util.Date;

public class TimingProbe2 {

    public TimingProbe2() {
        printLoopSumThird();
        printLoopSumFourth();
        createTimestampFourth();
        checkClockSeventh();
        checkClockFourth();
        printLoopSumFifth();
        checkClockSixth();
        logFailureEighth();
        logFailureSeventh();
        checkClockFifth();
    }
    public void checkClockFourth(){
        long startTime = System.currentTimeMillis();
        // Each test reads the clock afresh and compares it with startTime, so if the clock steps
        // back between startTime and the first test, the first message prints.
        if (System.currentTimeMillis() < startTime){

System.out.println("frwcle4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){

System.out.println("frwcle4 Time stood still!");
        } else {

System.out.println("frwcle4 Ok, time still moving forward");
        }
    }
    public void printLoopSumThird(){
// Both tags are passed before the loop starts, so they come before the nine printed totals, 0
// through 36.
app.trace.TraceLogger.noteTag("ynjubd3_1693364399530");
app.trace.TraceLogger.logTag("xgvdua0_1693364399530");
        int sum = 0;
        for ( int i = 0; i < 9; i++ ){
            sum = sum + i;
            
System.out.println(""+sum);
        }
    }
    public void logFailureSeventh(){
app.trace.TraceLogger.logTag("uqitia0_1693364399530");
app.trace.TraceLogger.noteTag("qfpumd3_1693364399530");
        // The failure line is printed every time the method runs, and the try only guards the
        // println itself.
        try {
            System.out.println("hzwgxi8 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
    }
    public void checkClockFifth(){
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime){

System.out.println("ibweyj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){

System.out.println("ibweyj9 Time stood still!");
        } else {

System.out.println("ibweyj9 Ok, time still moving forward");
        }
    }
    public Date createTimestampFourth(){
        
        return new java.util.Date();
    }
    public void logFailureEighth(){
        try {
            System.out.println("pbdpch7 Failed");
        }catch (java.lang.Exception e){e.printStackTrace();}
// logTag runs after the try/catch, so it still runs when a caught exception interrupted the print.
app.trace.TraceLogger.logTag("zuvgka0_1693364399530");
    }
    public void checkClockSixth(){
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime){

System.out.println("tfiacg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){

System.out.println("tfiacg6 Time stood still!");
        } else {

System.out.println("tfiacg6 Ok, time still moving forward");
        }
    }
    public void checkClockSeventh(){
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime){

System.out.println("uoymyd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime){

System.out.println("uoymyd3 Time stood still!");
        } else {

System.out.println("uoymyd3 Ok, time still moving forward");
        }
    }
    public void printLoopSumFourth(){
        int sum = 0;
        for ( int i = 0; i < 9; i++ ){
            sum = sum + i;
            
System.out.println(""+sum);
        }
    }
    public void printLoopSumFifth(){
        int sum = 0;
        // With i from 0 to 8, the last printed total is 0+1+...+8 = 36.
        for ( int i = 0; i < 9; i++ ){
            sum = sum + i;
            
System.out.println(""+sum);
        }
    }
}
