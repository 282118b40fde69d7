/*
 * Prints three clock-ordering verdicts, five nine-line running sums and a failure message, and
 * takes one Date sample, all from its constructor in a fixed order. The class has no fields, so no
 * helper depends on another. Two helpers bracket their work with the same tag issued twice, once
 * before and once after. Those bracket pairs mark where that work begins and ends in the trace.
 */
package app.diagnostics2;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeEcho {
  public TimeProbeEcho() {
    checkClockOrder();
    printCumulativeSum();

    markedClockCheck();
    recordAndSample();

    printRunningSum();
    markedSumRun();

    reportFailure();
    printSumTotal();

    probeClockStep();
    printSumSeries();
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

  public void markedSumRun() {
    // The same tag string is sent before and after the loop, so the pair brackets the nine printed
    // totals.
    TraceLogger.recordTag("ofntwc2_1693364399448");
    int sum = 0;
    int i = 0;
    // Nine passes, i from 0 to 8, print running totals ending at 36.
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
    }
    TraceLogger.recordTag("ofntwc2_1693364399448");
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

  public void reportFailure() {
    try {
      System.out.println("nlttmg6 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void markedClockCheck() {
    // This tag and the matching one at the end bracket the clock reading and its verdict.
    TraceLogger.logTag("qnbbsa0_1693364399448");
    long start = System.currentTimeMillis();
    // Every test takes a new reading. With start = 200, a read of 200 here fails the first test;
    // "stood still" then needs the next read to be 200 as well.
    if (System.currentTimeMillis() < start) {
      System.out.println("npkupc2 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("npkupc2 Time stood still!");
    } else {
      System.out.println("npkupc2 Ok, time still moving forward");
    }
    TraceLogger.logTag("qnbbsa0_1693364399448");
  }

  public void checkClockOrder() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("qawnga0 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("qawnga0 Time stood still!");
    } else {
      System.out.println("qawnga0 Ok, time still moving forward");
    }
  }

  public Date recordAndSample() {
    // The tag is issued before the Date is built, so the returned time is no earlier than the tag
    // call.
    TraceLogger.noteTag("ejewid3_1693364399448");
    Date date = new Date();
    return date;
  }

  public void probeClockStep() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("rxkxei8 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("rxkxei8 Time stood still!");
    } else {
      System.out.println("rxkxei8 Ok, time still moving forward");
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

  public void printSumTotal() {
    int sum = 0;
    int i = 0;
    // The total stays within 0..36, so an int is ample.
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
    }
  }
}
