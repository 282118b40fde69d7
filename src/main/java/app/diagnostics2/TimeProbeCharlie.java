/*
 * Runs ten console and trace helpers from its constructor, one call each, in a fixed order: four
 * nine-line running sums, three clock-ordering checks, a failure message and two Date samples. The
 * class has no fields, so helpers share nothing and the order of lines in the output follows the
 * constructor's list. Two of the clock checks first issue two TraceLogger tags, and one sum issues
 * two tags before looping. Every sum prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
 */
package app.diagnostics2;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeCharlie {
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
    TraceLogger.noteTag("werdbd3_1693364399494");
    TraceLogger.recordTag("wsbamc2_1693364399494");
    // Both tags are issued before start is read, so time spent in those calls falls outside the
    // compared readings.
    long start = System.currentTimeMillis();
    // Each branch test reads the clock afresh; "stood still" prints only when the read in the
    // else-if equals start.
    if (System.currentTimeMillis() < start) {
      System.out.println("edtsoc2 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("edtsoc2 Time stood still!");
    } else {
      System.out.println("edtsoc2 Ok, time still moving forward");
    }
  }

  public void checkClockSkew() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("hpblag6 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("hpblag6 Time stood still!");
    } else {
      System.out.println("hpblag6 Ok, time still moving forward");
    }
  }

  public void printRunningSum() {
    int sum = 0;
    int i = 0;
    // i runs 0 to 8: after i = 3 the printed total is 6, after i = 8 it is 36.
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
    }
  }

  public Date createTimestamp() {
    // The Date holds the time of this call; building it has no other effect.
    Date date = new Date();
    return date;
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

  public void emitMarkersAndSum() {
    TraceLogger.noteTag("zkbqqd3_1693364399494");
    // Tags come first; the nine totals are printed only after both calls return.
    TraceLogger.traceTag("xafpab1_1693364399494");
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
    // The two logTag calls come before this read, so they do not affect the verdict's timing.
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("wfissb1 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("wfissb1 Time stood still!");
    } else {
      System.out.println("wfissb1 Ok, time still moving forward");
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
}
