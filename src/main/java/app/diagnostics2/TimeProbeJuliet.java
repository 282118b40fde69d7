/*
 * Takes two Date samples and prints two failure messages, three nine-line running sums, a
 * clock-ordering verdict and two banners, all from its constructor in a fixed order. The class
 * holds no state. Two banner helpers bracket their single line with the same tag issued before and
 * after, and the clock helper tags only after printing its verdict.
 */
package app.diagnostics2;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeJuliet {
  public TimeProbeJuliet() {
    sampleTimestamp();
    createTimestamp();

    printSumSeries();
    checkClockAndMark();

    reportFailure();
    printCumulativeSum();

    logFailure();
    printRunningSum();

    printBannerWithMarks();
    printBannerAndMark();
  }

  public void reportFailure() {
    try {
      System.out.println("cbbzde4 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void printRunningSum() {
    int sum = 0;
    int i = 0;
    // Nine steps with i from 0 to 8; the last printed total is 36.
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
    }
  }

  public void printCumulativeSum() {
    int sum = 0;
    int i = 0;
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
    }
  }

  public void logFailure() {
    try {
      System.out.println("ifkcmg6 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void printBannerAndMark() {
    // Issued before and after the banner with the same string, so the pair marks exactly that one
    // line.
    TraceLogger.noteTag("uuvlyd3_1693364399448");
    System.out.println("lnevij9 lnevij9");
    TraceLogger.noteTag("uuvlyd3_1693364399448");
  }

  public Date createTimestamp() {
    Date date = new Date();
    return date;
  }

  public void checkClockAndMark() {
    long start = System.currentTimeMillis();
    // start = 300 with a read of 300 fails here; the else-if then reads again and prints "stood
    // still" only if that read is still 300.
    if (System.currentTimeMillis() < start) {
      System.out.println("vlywfd3 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("vlywfd3 Time stood still!");
    } else {
      System.out.println("vlywfd3 Ok, time still moving forward");
    }
    // Runs after whichever verdict branch was taken.
    TraceLogger.logTag("brriga0_1693364399448");
  }

  public void printSumSeries() {
    int sum = 0;
    int i = 0;
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
    }
  }

  public void printBannerWithMarks() {
    // Bracketing pair with the same string; the banner line falls between the two calls.
    TraceLogger.recordTag("spqpzc2_1693364399448");
    System.out.println("xybyyi8 xybyyi8");
    TraceLogger.recordTag("spqpzc2_1693364399448");
  }

  public Date sampleTimestamp() {
    Date date = new Date();
    return date;
  }
}
