/*
 * Writes a fixed series of console lines and trace tags when constructed: two failure messages,
 * two banners, a clock-ordering verdict and a nine-line running sum. The constructor calls each
 * helper once in the order listed, and the class holds no fields, so that list alone sets the
 * output order. The three helpers that return a Date hand back the time of their call.
 */
package app.diagnostics2;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeAlpha {
  public TimeProbeAlpha() {
    logFailure();

    markStartEvents();

    traceMarkers();
    createTimestamp();

    sampleTimestamp();
    stampAndRecord();

    printBanner();
    checkClockOrder();

    reportFailure();
    printRunningSum();
  }

  public void printRunningSum() {
    int sum = 0;
    int i = 0;
    // Adds 0 through 8 and prints after each step: 0, 1, 3, 6, 10, 15, 21, 28, 36.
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
      System.out.println("fdpnci8 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void printBanner() {
    System.out.println("ghtpug6 ghtpug6");
  }

  public Date stampAndRecord() {
    Date date = new Date();
    TraceLogger.traceTag("zufxvb1_1693364399499");
    return date;
  }

  public void traceMarkers() {
    TraceLogger.noteTag("wcmqcd3_1693364399499");
    System.out.println("rwqpyc2 rwqpyc2");
    TraceLogger.noteTag("wcmqcd3_1693364399499");
  }

  public void logFailure() {
    try {
      System.out.println("ulxgza0 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void markStartEvents() {
    System.out.println("wnaysb1 wnaysb1");
    TraceLogger.traceTag("wxpndb1_1693364399499");
    TraceLogger.traceTag("monubb1_1693364399499");
  }

  public Date sampleTimestamp() {
    Date date = new Date();
    return date;
  }

  public void checkClockOrder() {
    long start = System.currentTimeMillis();
    // Each comparison reads the clock again, so the equality test below can see a later value than
    // this test saw.
    if (System.currentTimeMillis() < start) {
      System.out.println("xzqonh7 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("xzqonh7 Time stood still!");
    } else {
      System.out.println("xzqonh7 Ok, time still moving forward");
    }
  }
}
