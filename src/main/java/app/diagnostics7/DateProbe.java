/*
 * Prints clock checks, tagged lines and running sums, one call per method in the order the
 * constructor lists them, and creates several Date objects whose values the constructor ignores.
 * The methods are independent and share no state. Two of the clock checks end with TraceLogger
 * calls, which therefore run after the comparison line is printed.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

public class DateProbe {
  public DateProbe() {
    checkClockAndSync();
    printGreeting();
    checkClock();
    reportFailure();
    sumToNine();
    nowTimestamp();
    logFailure();
    currentDateLogged();
    currentDate();
    checkClockAndNotify();
  }

  public void logFailure() {
    try{
    System.out.println("gmfnfg6 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }

  public void checkClockAndSync() {
    // startTime is the baseline, and each condition re-reads System.currentTimeMillis, so the
    // middle branch compares a second, separate reading against it.
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("gxafia0 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("gxafia0 Time stood still!");
    } else {
      System.out.println("gxafia0 Ok, time still moving forward");
    }
    TraceLogger.note("etazyc2_1693364399117");
    TraceLogger.trace("odkfjd3_1693364399117");
}

  public java.util.Date currentDateLogged() {
    // The Date is built before TraceLogger.record runs, so its time is taken ahead of the trace
    // call.
    java.util.Date today = new java.util.Date();
    TraceLogger.record("wjaceb1_1693364399117");
    return today;
  }

  public void checkClockAndNotify() {
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("ouoqpj9 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("ouoqpj9 Time stood still!");
    } else {
      System.out.println("ouoqpj9 Ok, time still moving forward");
    }
    // The mark runs after the comparison, whichever of the three lines was printed.
    TraceLogger.mark("tpnyia0_1693364399117");
}

 public void printGreeting() {
    System.out.println("jlhrnb1 jlhrnb1");
  }

  public void reportFailure() {
    try{
    System.out.println("iqopkd3 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }

  public void checkClock() {
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("momehc2 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("momehc2 Time stood still!");
    } else {
      System.out.println("momehc2 Ok, time still moving forward");
    }
}

public void sumToNine() {
    // Adds 0 through 8 and prints after each addition, giving nine lines that end in 36.
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
  }

    public java.util.Date nowTimestamp() {
    java.util.Date today = new java.util.Date();
    return today;
  }

  public java.util.Date currentDate() {
    java.util.Date today = new java.util.Date();
    return today;
  }
}
