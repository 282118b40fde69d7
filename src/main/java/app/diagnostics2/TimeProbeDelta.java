/*
 * Prints two banners, three nine-line running sums and two clock-ordering verdicts, and takes
 * three Date samples, all from its constructor in a fixed order. The class keeps no state; each
 * helper stands alone and may be called again. The trace calls sit at set points: before the clock
 * reading, after the sum loop, or after the Date is built. That placement decides where each tag
 * falls relative to the printed lines.
 */
package app.diagnostics2;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeDelta {
  public TimeProbeDelta() {
    printHeader();
    verifyClockOrder();

    sampleTimestamp();
    printRunningSum();

    printBanner();
    printSumAndMark();

    createTimestamp();
    printSumSeries();

    markAndCheckClock();
    stampAndRecord();
  }

  public void printBanner() {
    System.out.println("evdgye4 evdgye4");
  }

  public void markAndCheckClock() {
    TraceLogger.logTag("zklbma0_1693364399461");
    TraceLogger.logTag("rwylba0_1693364399461");
    // start is read only after both tags, so their duration is not measured.
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("jbqvxi8 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("jbqvxi8 Time stood still!");
    } else {
      System.out.println("jbqvxi8 Ok, time still moving forward");
    }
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

  public void verifyClockOrder() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("khvgyb1 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("khvgyb1 Time stood still!");
    } else {
      System.out.println("khvgyb1 Ok, time still moving forward");
    }
  }

  public void printSumAndMark() {
    int sum = 0;
    int i = 0;
    // Prints 0 up to 36 in nine lines; the two tags are issued only after the last line.
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
    }
    TraceLogger.logTag("adhqqa0_1693364399461");
    TraceLogger.recordTag("lxiaxc2_1693364399461");
  }

  public Date createTimestamp() {
    Date date = new Date();
    return date;
  }

  public Date sampleTimestamp() {
    Date date = new Date();
    return date;
  }

  public Date stampAndRecord() {
    // The Date is built before the trace call, so it holds the time before the tag was issued.
    Date date = new Date();
    TraceLogger.traceTag("foxyeb1_1693364399461");
    return date;
  }

  public void printHeader() {
    System.out.println("wdkqva0 wdkqva0");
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
}
