/*
 * Runs ten diagnostics in constructor order when an instance is created. Four print the running
 * sums 0 to 36, two compare clock readings, and one compares and then traces. Three print a tag
 * with Failed, two of them with TraceLogger calls. The methods keep no fields and share no state.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

public class SumProbe {
  public SumProbe() {
    sumFirstNine();
    sumToNine();
    compareClock();
    logFailure();
    checkClock();
    sumIndices();
    accumulateNine();
    logFailureWithLib();
    guardedCheck();
    checkClockAndSync();
  }

  public void checkClockAndSync() {
    // The note and trace calls come after the comparison, so they run once whichever branch
    // printed.
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("tyaxcj9 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("tyaxcj9 Time stood still!");
    } else {
      System.out.println("tyaxcj9 Ok, time still moving forward");
    }
    TraceLogger.note("wdiwxc2_1693364399136");
    TraceLogger.trace("xnuuad3_1693364399136");
}

  public void accumulateNine() {
    // The loop adds i = 0..8; after i = 4 the printed total is 0+1+2+3+4 = 10, and the last line
    // is 36.
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
  }

  public void guardedCheck() {
    // The same tag is traced before and after the try block, so the two calls bracket the printed
    // line.
    TraceLogger.trace("bbdsmd3_1693364399136");
    try{
    System.out.println("aawbfi8 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
    TraceLogger.trace("bbdsmd3_1693364399136");
    }

  public void compareClock() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis()<startTime) {
      System.out.println("tkpjpc2 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("tkpjpc2 Time stood still!");
    } else {
      System.out.println("tkpjpc2 Ok, time still moving forward");
    }
  }

  public void sumToNine() {
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
  }

  public void logFailureWithLib() {
    // The record and mark calls run before the try, outside its catch.
    TraceLogger.record("xyvjgb1_1693364399136");
    TraceLogger.mark("ygqyna0_1693364399136");
    try{
    System.out.println("llwmqh7 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }

  public void sumIndices() {
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
  }

  public void logFailure() {
    try{
    System.out.println("fisykd3 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }

  public void checkClock() {
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("moekre4 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("moekre4 Time stood still!");
    } else {
      System.out.println("moekre4 Ok, time still moving forward");
    }
  }

  public void sumFirstNine() {
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
  }
}
