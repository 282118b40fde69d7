/*
 * Prints a banner, three failure messages, a nine-line running sum and three clock-ordering
 * verdicts, and takes one Date sample, all from its constructor in a fixed order. The class holds
 * no state, so each helper's output depends only on its own code and the clock. Three helpers
 * issue a single TraceLogger tag. The banner helper prints before its tag; the two clock helpers
 * tag before taking their reading.
 */
package app.diagnostics2;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeFoxtrot {
  public TimeProbeFoxtrot() {
    printBannerAndMark();
    markAndCheckClock();

    reportFailure();
    printRunningSum();

    logFailure();
    printSumSeries();

    logSetupFailure();
    createTimestamp();

    verifyClockOrder();
    recordAndCheckClock();
  }

  public Date createTimestamp() {
    Date date = new Date();
    return date;
  }

  public void logFailure() {
    try {
      System.out.println("bquine4 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void printRunningSum() {
    int sum = 0;
    int i = 0;
    // Prints running totals of 0 to 8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
    }
  }

  public void reportFailure() {
    try {
      System.out.println("dryvyc2 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void verifyClockOrder() {
    long start = System.currentTimeMillis();
    // The less-than test and the else-if each read the clock again, so they can see different
    // times.
    if (System.currentTimeMillis() < start) {
      System.out.println("fqeyri8 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("fqeyri8 Time stood still!");
    } else {
      System.out.println("fqeyri8 Ok, time still moving forward");
    }
  }

  public void printBannerAndMark() {
    System.out.println("geroya0 geroya0");
    // Tagged after the banner line is printed, not before it.
    TraceLogger.noteTag("esaryd3_1693364399448");
  }

  public void logSetupFailure() {
    try {
      System.out.println("hpcqxg6 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void markAndCheckClock() {
    TraceLogger.logTag("uxkdia0_1693364399448");
    // start is taken after the tag, so the time the tag takes falls outside the compared readings.
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("quqlvb1 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("quqlvb1 Time stood still!");
    } else {
      System.out.println("quqlvb1 Ok, time still moving forward");
    }
  }

  public void printSumSeries() {
    int sum = 0;
    int i = 0;
    // Nine iterations; the final printed line is 36.
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
    }
  }

  public void recordAndCheckClock() {
    TraceLogger.noteTag("ikdbrd3_1693364399448");
    // The tag precedes this reading, as in markAndCheckClock.
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("urbwkj9 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("urbwkj9 Time stood still!");
    } else {
      System.out.println("urbwkj9 Ok, time still moving forward");
    }
  }
}
