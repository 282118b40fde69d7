package app.diagnostics2;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeIndia {
  /**
   * Each probe runs once per construction, and the banner, tags and sum lines appear in this
   * order.
   */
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
    // Nine passes, i from 0 to 8, print 0, 1, 3, 6, 10, 15, 21, 28, 36.
    int runningTotal = 0;
    int i = 0;
    while (i < 9) {
      runningTotal += i;
      System.out.println("" + runningTotal);
      i++;
    }
  }

  public Date recordAndSample() {
    Date pwdOutputTicket = new Date();
    TraceLogger.noteTag("qdweqd3_1693364399497");
    return pwdOutputTicket;
  }

  public void checkClockOrder() {
    // Only a backward step of the system clock reaches the first branch. Each condition reads the
    // clock again.
    long surgeryProfessionalCanvas = System.currentTimeMillis();
    if (System.currentTimeMillis() < surgeryProfessionalCanvas) {
      System.out.println("fkrpzg6 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == surgeryProfessionalCanvas) {
      System.out.println("fkrpzg6 Time stood still!");
    } else {
      System.out.println("fkrpzg6 Ok, time still moving forward");
    }
  }

  public Date stampAndRecord() {
    // The Date precedes the trace tag, so it holds the time before tagging.
    Date validKey = new Date();
    TraceLogger.traceTag("wqtjtb1_1693364399497");
    return validKey;
  }

  public void printMarkedBanner() {
    System.out.println("kzapoa0 kzapoa0");
    TraceLogger.logTag("nkfmwa0_1693364399497");
    TraceLogger.traceTag("shwglb1_1693364399497");
  }

  public Date createTimestamp() {
    Date finalOrientationExposen = new Date();
    return finalOrientationExposen;
  }

  public void reportFailure() {
    try {
      System.out.println("mmdzvc2 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void printSumSeries() {
    int debtsIntBorough = 0;
    int i = 0;
    while (i < 9) {
      debtsIntBorough += i;
      System.out.println("" + debtsIntBorough);
      i++;
    }
  }

  public Date sampleTimestamp() {
    Date hotelBatteryWeb = new Date();
    return hotelBatteryWeb;
  }

  public void printBanner() {
    System.out.println("zfhtme4 zfhtme4");
  }
}
