/*
 * Runs ten diagnostics, each once, in the order the constructor lists them: clock comparisons,
 * tagged lines, three running-sum sequences, and Date creations the constructor does not keep.
 * Three methods bracket their printed output with a matching pair of TraceLogger calls that use
 * one tag.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

public class TimingProbe {
  public TimingProbe() {
    checkClockAndAudit();
    announceWithLib();
    printAndRecord();
    reportFailure();
    sumIndices();
    nowDate();
    sumToNine();
    sumIndexedTotal();
    checkClock();
    currentDate();
  }

  public void checkClock() {
    // startTime is read once, and each following test takes its own reading, so the first and
    // second conditions may compare different instants.
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("evuivi8 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("evuivi8 Time stood still!");
    } else {
      System.out.println("evuivi8 Ok, time still moving forward");
    }
  }

  public void announceWithLib() {
    // The same mark is passed before and after the print, so it appears on both sides of the
    // output line.
    TraceLogger.mark("mmrpla0_1693364399108");
    System.out.println("fvffyb1 fvffyb1");
    TraceLogger.mark("mmrpla0_1693364399108");
  }

  public void sumToNine() {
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

  public void printAndRecord() {
    TraceLogger.mark("tshtra0_1693364399108");
    System.out.println("luybkc2 luybkc2");
    TraceLogger.mark("tshtra0_1693364399108");
  }

   public void sumIndices() {
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
  }

    public void sumIndexedTotal() {
    // Nine lines are printed, the running totals 0, 1, 3, 6, 10, 15, 21, 28, 36.
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
  }

  public java.util.Date nowDate() {
    java.util.Date today = new java.util.Date();
    return today;
  }

  public void reportFailure() {
    try{
    System.out.println("xmrkvd3 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }
  public void checkClockAndAudit() {
    // The two trace calls with one tag enclose the clock comparison and whichever line it printed.
    TraceLogger.trace("jmgfdd3_1693364399108");
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("xuhrba0 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("xuhrba0 Time stood still!");
    } else {
      System.out.println("xuhrba0 Ok, time still moving forward");
    }
    TraceLogger.trace("jmgfdd3_1693364399108");
}
}
