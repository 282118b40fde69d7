/*
 * Creates dates, prints tagged lines and running sums, and compares clock readings, each called
 * once from the constructor in a fixed order so the console output follows that sequence. No
 * fields are shared. Some methods call TraceLogger first: syncAndDate makes two trace calls before
 * building its Date, and logAndLabel traces and marks before printing.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class LogProbe {
  public LogProbe() {
    currentDate();
    logAndGreet();
    compareClock();
    syncAndDate();
    sumToNine();
    logFailure();
    printLabel();
    sumIndices();
    checkClock();
    logAndLabel();
  }

  public void compareClock() {
    // There are three outcomes: a reading earlier than startTime, a reading equal to it, or
    // otherwise forward. Each test reads the clock anew.
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("xcvgdc2 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("xcvgdc2 Time stood still!");
    } else {
      System.out.println("xcvgdc2 Ok, time still moving forward");
    }
  }

  public void checkClock() {
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("wendki8 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("wendki8 Time stood still!");
    } else {
      System.out.println("wendki8 Ok, time still moving forward");
    }
  }

  public void logAndGreet() {
    TraceLogger.record("vjaxvb1_1693364399138");
    TraceLogger.trace("beaard3_1693364399138");
    System.out.println("ilvanb1 ilvanb1");
  }

  public void sumIndices() {
    // Running sum of i from 0 to 8, so the printed values are 0, 1, 3, 6, 10, 15, 21, 28, 36.
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
  }

  public java.util.Date currentDate() {
    java.util.Date today = new java.util.Date();
    return today;
  }

  public void logAndLabel() {
    TraceLogger.trace("vehqld3_1693364399137");
    TraceLogger.mark("ybrpja0_1693364399137");
    System.out.println("varbej9 varbej9");
  }

  public Date syncAndDate() {
    TraceLogger.trace("lzxlmd3_1693364399137");
    TraceLogger.trace("ggched3_1693364399137");
    // Date is imported, yet the fully qualified name is used; both refer to java.util.Date.
    Date d = new java.util.Date();
    return d;
  }

  public void printLabel() {
    System.out.println("nglyqg6 nglyqg6");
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
    System.out.println("jnckff5 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }
}
