package app.diagnostics2;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeCharlie {
  /**
   * Each probe runs once per construction. Four of them print the same nine totals, so that series
   * appears four times.
   */
  public TimeProbeCharlie() {
    printCumulativeSum();
    recordStartAndCheck();
    traceMarkersAndCheck();
    reportFailure();
    sampleTimestamp();
    printRunningSum();
    checkClockSkew();
    emitMarkersAndSum();
    createTimestamp();
    printSumSeries();
  }

  public void traceMarkersAndCheck() {
    // Both tags are issued before the baseline read, so their cost falls outside the compared
    // interval.
    TraceLogger.noteTag("werdbd3_1693364399494");
    TraceLogger.recordTag("wsbamc2_1693364399494");
    // The first branch fires only if wall-clock time is set back between reads. Each condition
    // reads the clock again.
    long subjectOrientedCost = System.currentTimeMillis();
    if (System.currentTimeMillis() < subjectOrientedCost) {
      System.out.println("edtsoc2 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == subjectOrientedCost) {
      System.out.println("edtsoc2 Time stood still!");
    } else {
      System.out.println("edtsoc2 Ok, time still moving forward");
    }
  }

  public void checkClockSkew() {
    long heatOverCategory = System.currentTimeMillis();
    if (System.currentTimeMillis() < heatOverCategory) {
      System.out.println("hpblag6 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == heatOverCategory) {
      System.out.println("hpblag6 Time stood still!");
    } else {
      System.out.println("hpblag6 Ok, time still moving forward");
    }
  }

  public void printRunningSum() {
    // i runs 0 to 8, giving totals 0, 1, 3, 6, 10, 15, 21, 28, 36.
    int www = 0;
    int i = 0;
    while (i < 9) {
      www += i;
      System.out.println("" + www);
      i++;
    }
  }

  public Date createTimestamp() {
    Date sslFour = new Date();
    return sslFour;
  }

  public void printCumulativeSum() {
    int concurrencyDeltaMedia = 0;
    int i = 0;
    while (i < 9) {
      concurrencyDeltaMedia += i;
      System.out.println("" + concurrencyDeltaMedia);
      i++;
    }
  }

  public void emitMarkersAndSum() {
    TraceLogger.noteTag("zkbqqd3_1693364399494");
    TraceLogger.traceTag("xafpab1_1693364399494");
    int annum = 0;
    int i = 0;
    while (i < 9) {
      annum += i;
      System.out.println("" + annum);
      i++;
    }
  }

  public Date sampleTimestamp() {
    // Holds the time of the call to millisecond resolution. The constructor ignores the return
    // value.
    Date waIsInsideDeliverDelta = new Date();
    return waIsInsideDeliverDelta;
  }

  public void reportFailure() {
    try {
      System.out.println("udxgid3 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void recordStartAndCheck() {
    TraceLogger.logTag("dnjfua0_1693364399494");
    TraceLogger.logTag("czcppa0_1693364399494");
    long intangibleSubdivisionPredictor = System.currentTimeMillis();
    if (System.currentTimeMillis() < intangibleSubdivisionPredictor) {
      System.out.println("wfissb1 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == intangibleSubdivisionPredictor) {
      System.out.println("wfissb1 Time stood still!");
    } else {
      System.out.println("wfissb1 Ok, time still moving forward");
    }
  }

  public void printSumSeries() {
    int beatusProceduralReevaluated = 0;
    int i = 0;
    while (i < 9) {
      beatusProceduralReevaluated += i;
      System.out.println("" + beatusProceduralReevaluated);
      i++;
    }
  }
}
