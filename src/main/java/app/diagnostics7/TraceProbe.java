/*
 * Calls ten diagnostics once each from the constructor in a set order, so console output follows
 * that list. They print failure or label lines, compare clock readings, print running sums, and
 * create Dates the constructor ignores. lockedDate and sumAndAudit wrap their work in paired
 * TraceLogger calls that use one tag.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

public class TraceProbe {
  public TraceProbe() {
    logFailure();
    reportFailure();
    currentDate();
    printBanner();
    lockedDate();
    printWelcome();
    checkClock();
    logFailureWithLib();
    sumAndAudit();
    sumToNine();
  }

  public java.util.Date lockedDate() {
    // The Date is created between the two record calls.
    TraceLogger.record("pzeddb1_1693364399109");
    java.util.Date today = new java.util.Date();
    TraceLogger.record("pzeddb1_1693364399109");
    return today;
  }

  public void checkClock() {
    // Each condition reads the clock again instead of reusing one later reading.
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("capogg6 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("capogg6 Time stood still!");
    } else {
      System.out.println("capogg6 Ok, time still moving forward");
    }
  }

  public void printBanner() {
    System.out.println("dhwwyd3 dhwwyd3");
  }

  public void sumToNine() {
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
  }

  public void logFailure() {
    try{
    System.out.println("pzbjua0 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }

  public void sumAndAudit() {
    TraceLogger.mark("lqwhea0_1693364399109");
    // The two mark calls bracket all nine printed sums, the last of which is 36.
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
    TraceLogger.mark("lqwhea0_1693364399109");
    }

  public java.util.Date currentDate() {
    java.util.Date today = new java.util.Date();
    return today;
  }

  public void reportFailure() {
    try{
    System.out.println("ubumjb1 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }

  public void logFailureWithLib() {
    // The note call runs before the try, so it is outside the catch.
    TraceLogger.note("upgsmc2_1693364399109");
    try{
    System.out.println("vonekh7 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }

  public void printWelcome() {
    System.out.println("ymhzbf5 ymhzbf5");
  }
}
