/*
 * Takes four Date samples and prints two failure messages, a banner, two nine-line running sums
 * and one clock-ordering verdict, all from its constructor in a fixed order. The class holds no
 * fields. Trace tags come before or after each helper's main step by design: before the loop,
 * after the Date is built, or after the verdict.
 */
package app.diagnostics2;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeGolf {
  public TimeProbeGolf() {
    stampTimestamp();
    logFailure();

    createTimestamp();
    sampleTimestamp();

    markedSumRun();
    reportFailure();

    printBanner();
    printRunningSum();

    recordAndSample();
    checkClockAndRecord();
  }

  public void printRunningSum() {
    int sum = 0;
    int i = 0;
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
    }
  }

  public Date createTimestamp() {
    Date date = new Date();
    return date;
  }

  public void reportFailure() {
    try {
      System.out.println("btexgf5 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void logFailure() {
    try {
      System.out.println("dhihqb1 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public Date sampleTimestamp() {
    Date date = new Date();
    return date;
  }

  public Date stampTimestamp() {
    Date date = new Date();
    return date;
  }

  public Date recordAndSample() {
    // The Date is captured before either tag, so it holds the time before both logTag calls.
    Date date = new Date();
    TraceLogger.logTag("eznmna0_1693364399499");
    TraceLogger.logTag("rczdaa0_1693364399499");
    return date;
  }

  public void markedSumRun() {
    // Paired with the identical tag after the loop, bracketing the nine printed totals from 0 to
    // 36.
    TraceLogger.recordTag("upqiuc2_1693364399499");
    int sum = 0;
    int i = 0;
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
    }
    TraceLogger.recordTag("upqiuc2_1693364399499");
  }

  public void checkClockAndRecord() {
    long start = System.currentTimeMillis();
    // Each test reads the clock again; with start = 900 and reads of 900 then 901, the final
    // branch prints.
    if (System.currentTimeMillis() < start) {
      System.out.println("qsozuj9 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("qsozuj9 Time stood still!");
    } else {
      System.out.println("qsozuj9 Ok, time still moving forward");
    }
    // Issued only after the verdict line, whichever branch ran.
    TraceLogger.noteTag("ntbrcd3_1693364399499");
  }

  public void printBanner() {
    System.out.println("xpselg6 xpselg6");
  }
}
