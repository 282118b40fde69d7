/*
 * Runs ten independent console diagnostics in the fixed constructor order when an instance is
 * created. Each one prints a tagged line, compares system clock readings, or creates a Date that
 * the constructor does not keep. A few add TraceLogger calls before or around their printing.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

public class FailureProbe {
  public FailureProbe() {
    logFailure();
    currentDate();
    printGreeting();
    checkClock();
    compareClock();
    logFailureWithLib();
    nowDate();
    guardedPrint();
    printBanner();
    announceAndTrack();
  }

  public void announceAndTrack() {
    // The line is printed before the mark call, so the console output comes before the trace
    // entry.
    System.out.println("ajzraj9 ajzraj9");
    TraceLogger.mark("tbafra0_1693364399144");
  }

  public java.util.Date currentDate() {
    java.util.Date today = new java.util.Date();
    return today;
  }

  public void logFailure() {
    try{
    System.out.println("drmsha0 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }

  public void guardedPrint() {
    // The same tag is passed before and after printing, which brackets the printed line.
    TraceLogger.trace("veflmd3_1693364399144");
    System.out.println("fczfth7 fczfth7");
    TraceLogger.trace("veflmd3_1693364399144");
  }

  public void printBanner() {
    System.out.println("ggtzri8 ggtzri8");
  }

  public void checkClock() {
    // The three outcomes are an earlier reading, an equal one, or a later one; each condition
    // reads the clock anew.
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("ljuemd3 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("ljuemd3 Time stood still!");
    } else {
      System.out.println("ljuemd3 Ok, time still moving forward");
    }
  }

  public void printGreeting() {
    System.out.println("mitvrc2 mitvrc2");
  }

  public void compareClock() {
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("yqttye4 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("yqttye4 Time stood still!");
    } else {
      System.out.println("yqttye4 Ok, time still moving forward");
    }
  }

 public java.util.Date nowDate() {
    java.util.Date today = new java.util.Date();
    return today;
  }

  public void logFailureWithLib() {
    // The note call sits outside the try block, so an exception it raised would not be caught
    // here.
    TraceLogger.note("flwlzc2_1693364399144");
    try{
    System.out.println("wqtacf5 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }
}
