/*
 * Prints two banners, a failure message, two nine-line running sums and one clock-ordering
 * verdict, and takes three Date samples, all from its constructor in a fixed order. The class
 * holds no fields. Where a helper both prints and tags, the print comes first; where it builds a
 * Date and tags, the Date comes first.
 */
package app.diagnostics2;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeIndia {
  public TimeProbeIndia() {
    printMarkedBanner();
    stampAndRecord();

    reportFailure();
    printRunningSum();

    printBanner();
    sampleTimestamp();

    checkClockOrder();
    createTimestamp();

    printSumSeries();
    recordAndSample();
  }

  public void printRunningSum() {
    int runningTotal = 0;
    int i = 0;
    // The total uses runningTotal, but the values match printSumSeries: 0, 1, 3, 6, 10, 15, 21,
    // 28, 36.
    while (i < 9) {
      runningTotal += i;
      System.out.println("" + runningTotal);
      i++;
    }
  }

  public Date recordAndSample() {
    // Built before the tag, so the returned time precedes the trace call.
    Date date = new Date();
    TraceLogger.noteTag("qdweqd3_1693364399497");
    return date;
  }

  public void checkClockOrder() {
    long start = System.currentTimeMillis();
    // Both tests take fresh readings, so they may see different times.
    if (System.currentTimeMillis() < start) {
      System.out.println("fkrpzg6 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("fkrpzg6 Time stood still!");
    } else {
      System.out.println("fkrpzg6 Ok, time still moving forward");
    }
  }

  public Date stampAndRecord() {
    Date date = new Date();
    TraceLogger.traceTag("wqtjtb1_1693364399497");
    return date;
  }

  public void printMarkedBanner() {
    System.out.println("kzapoa0 kzapoa0");
    // Two tags follow the banner, logTag before traceTag.
    TraceLogger.logTag("nkfmwa0_1693364399497");
    TraceLogger.traceTag("shwglb1_1693364399497");
  }

  public Date createTimestamp() {
    Date date = new Date();
    return date;
  }

  public void reportFailure() {
    try {
      System.out.println("mmdzvc2 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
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

  public Date sampleTimestamp() {
    Date date = new Date();
    return date;
  }

  public void printBanner() {
    System.out.println("zfhtme4 zfhtme4");
  }
}
