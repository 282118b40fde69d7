/*
 * Runs a fixed set of console diagnostics as soon as an instance is built. The constructor calls
 * each method once, in the listed order, so stdout shows their output in that order. The methods
 * share no fields: each prints a running sum, a clock comparison or a tagged line, or creates a
 * Date, and some also pass a tag string to TraceLogger.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

public class ChecksumProbe {
  /**
   * The order of these calls sets the order of printed lines, and the Date from currentDate is
   * discarded here.
   */
  public ChecksumProbe() {
    checkClock();
    sumIndices();
    sumToNine();
    sumAndLog();
    logFailure();
    sumAndRecord();
    currentDate();
    logAndAnnounce();
    printLabel();
    compareClock();
  }

  public void logFailure() {
    try{
    System.out.println("cxujpe4 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }

  public void sumToNine() {
    // Prints the running total after each step, not only at the end: i runs 0 to 8, so the lines
    // are 0, 1, 3, 6, 10, 15, 21, 28, 36.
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
  public void checkClock() {
    // Each condition below reads the clock again and compares that new reading with startTime.
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("aacqla0 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("aacqla0 Time stood still!");
    } else {
      System.out.println("aacqla0 Ok, time still moving forward");
    }
}

 public void printLabel() {
    System.out.println("vejkqi8 vejkqi8");
  }

 public void sumIndices() {
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
  }

  public void sumAndLog() {
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
    TraceLogger.record("hkrrtb1_1693364399099");
  }

   public void logAndAnnounce() {
    TraceLogger.record("tupcmb1_1693364399099");
    System.out.println("knktzh7 knktzh7");
  }

  public void compareClock() {
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("mmwtvj9 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("mmwtvj9 Time stood still!");
    } else {
      System.out.println("mmwtvj9 Ok, time still moving forward");
    }
}

  public void sumAndRecord() {
    TraceLogger.mark("fgqgta0_1693364399099");
    TraceLogger.trace("msiffd3_1693364399099");
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
    }
}
