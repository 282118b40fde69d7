/*
 * Runs ten console diagnostics, once each and in constructor order, when an instance is made, with
 * no shared state. Four methods print a tag followed by Failed, and two of those also call
 * TraceLogger. Two compare clock readings and one prints running sums. Three create Dates, one of
 * them after mark and note calls, and the constructor drops all three results.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

public class StartupProbe {
  public StartupProbe() {
    logFailure();
    currentDate();
    timestampNow();
    resetAndDate();
    flushPending();
    guardedLog();
    checkClockMonotonic();
    reportFailure();
    checkClock();
    sumUpToNine();
  }

  public void sumUpToNine() {
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
  }

  public void checkClockMonotonic() {
    // Each condition reads the clock again, so startTime is compared with separate later readings.
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("askpsg6 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("askpsg6 Time stood still!");
    } else {
      System.out.println("askpsg6 Ok, time still moving forward");
    }
  }

  public void checkClock() {
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("uofjii8 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("uofjii8 Time stood still!");
    } else {
      System.out.println("uofjii8 Ok, time still moving forward");
    }
  }

  public java.util.Date resetAndDate() {
    // The mark and note calls run before the Date is built, so its time follows both calls.
    TraceLogger.mark("soctwa0_1693364399124");
    TraceLogger.note("xmbjyc2_1693364399124");
    java.util.Date today = new java.util.Date();
    return today;
  }

  public void guardedLog() {
    // The same tag is noted before and after the try block, which brackets the printed line.
    TraceLogger.note("twfavc2_1693364399124");
    try{
    System.out.println("rmypff5 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
    TraceLogger.note("twfavc2_1693364399124");
    }

  public void flushPending() {
    try{
    System.out.println("nlekbe4 Failed");} 
    catch(Exception e) {
      e.printStackTrace();
    };
    // These calls follow the try block, so they run after the line is printed or after any caught
    // exception is reported.
    TraceLogger.note("qpmqsc2_1693364399124");
    TraceLogger.mark("qgjeea0_1693364399124");
  }
  
  public java.util.Date timestampNow() {
    java.util.Date today = new java.util.Date();
    return today;
  }
  public java.util.Date currentDate() {
    java.util.Date today = new java.util.Date();
    return today;
  }

  public void logFailure() {
    try{
    System.out.println("fzrkua0 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }
  public void reportFailure() {
    try{
    System.out.println("jzjlch7 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }
}
