/*
 * Runs ten console and clock diagnostics once, in constructor order, when an instance is created,
 * and keeps nothing between calls. Three kinds of work recur: printing a tagged line, comparing
 * millisecond readings of the system clock, and building a java.util.Date for the current moment.
 * Some methods bracket their work with two TraceLogger calls that use the same tag, so those calls
 * come before and after the printed output.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

public class ClockProbe {

  public ClockProbe() {
    lockedDate();
    logFailure();
    printLabel();
    guardedClockCheck();
    currentDate();
    checkClock();
    nowTimestamp();
    compareClock();
    sumAndReport();
    currentInstant();
}

  public void logFailure() {
    try{
    System.out.println("bchlqb1 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }

  public void printLabel() {
    System.out.println("wvivvc2 wvivvc2");
  }

  public java.util.Date lockedDate() {
    TraceLogger.trace("jveufd3_1693364399175");
    java.util.Date today = new java.util.Date();
    TraceLogger.trace("jveufd3_1693364399175");
    return today;
  }

  public void sumAndReport() {
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
    // The trace and mark calls run only after all nine running sums, 0 through 36, have been
    // printed.
    TraceLogger.trace("tvnzfd3_1693364399175");
    TraceLogger.mark("drkvya0_1693364399175");
  }

  public void checkClock() {
    // Each test takes a fresh reading: the first branch checks one later reading against
    // startTime, the second checks another, and the last branch runs when neither matched, for
    // example when the clock has ticked to startTime+1.
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("aiusef5 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("aiusef5 Time stood still!");
    } else {
      System.out.println("aiusef5 Ok, time still moving forward");
    }
  }

  public void compareClock() {
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("chyfeh7 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("chyfeh7 Time stood still!");
    } else {
      System.out.println("chyfeh7 Ok, time still moving forward");
    }
  }

  public java.util.Date currentDate() {
    java.util.Date today = new java.util.Date();
    return today;
  }

  public java.util.Date currentInstant() {
    java.util.Date today = new java.util.Date();
    return today;
  }

  public java.util.Date nowTimestamp() {
    java.util.Date today = new java.util.Date();
    return today;
  }

  public void guardedClockCheck() {
    // The mark before the reading and the identical mark after the print bracket whichever branch
    // ran.
    TraceLogger.mark("bkswsa0_1693364399175");
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("mycqad3 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("mycqad3 Time stood still!");
    } else {
      System.out.println("mycqad3 Ok, time still moving forward");
    }
    TraceLogger.mark("bkswsa0_1693364399175");
  }

}
