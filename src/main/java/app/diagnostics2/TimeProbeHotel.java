/*
 * Prints five clock-ordering verdicts, three nine-line running sums and a banner, then takes a
 * Date sample, all from its constructor in a fixed order. The class keeps no state, so each helper
 * gives the same kind of output each call. Three helpers issue TraceLogger tags: one clock check
 * issues two tags before its reading, another brackets its check with the same tag issued twice,
 * and the Date helper tags after building its Date. Every sum prints 0, 1, 3, 6, 10, 15, 21, 28,
 * 36.
 */
package app.diagnostics2;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeHotel {
  public TimeProbeHotel() {
    printRunningSum();
    checkClockDirection();
    markedClockCheck();
    probeClockStep();
    printSumSeries();
    printBanner();
    printCumulativeSum();
    verifyClockOrder();
    recordAndCheckClock();
    createTimestamp();
  }

  public void checkClockDirection() {
    // start is one reading; each test below takes its own new reading to compare against it.
    long start = System.currentTimeMillis();
    // Only a read earlier than start selects this branch; equal or later reads go on to the next
    // test.
    if (System.currentTimeMillis() < start) {
      System.out.println("hjnfcb1 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("hjnfcb1 Time stood still!");
    } else {
      System.out.println("hjnfcb1 Ok, time still moving forward");
    }
  }

  public void verifyClockOrder() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("htdbth7 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("htdbth7 Time stood still!");
    } else {
      System.out.println("htdbth7 Ok, time still moving forward");
    }
  }

  public void recordAndCheckClock() {
    TraceLogger.noteTag("olboid3_1693364399446");
    TraceLogger.noteTag("xnypcd3_1693364399446");
    // The two tags are issued first, so only the reads below affect the verdict.
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("innxai8 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("innxai8 Time stood still!");
    } else {
      System.out.println("innxai8 Ok, time still moving forward");
    }
  }

  public void printBanner() {
    System.out.println("lodgqf5 lodgqf5");
  }

  public void probeClockStep() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("mvuwld3 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("mvuwld3 Time stood still!");
    } else {
      System.out.println("mvuwld3 Ok, time still moving forward");
    }
  }

  public void printRunningSum() {
    int sum = 0;
    int i = 0;
    // i goes 0 to 8, so nine lines print; after i = 4 the total is 10.
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
    }
  }

  public void printCumulativeSum() {
    int sum = 0;
    int i = 0;
    // Same nine values as printRunningSum, 0 up to 36.
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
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

  public Date createTimestamp() {
    Date date = new Date();
    // The Date is made before the tag call, so it holds the time before the trace.
    TraceLogger.traceTag("lxfwsb1_1693364399446");
    return date;
  }

  public void markedClockCheck() {
    // The identical tag at the end pairs with this one to bracket the reading and its verdict.
    TraceLogger.recordTag("gnrbqc2_1693364399446");
    long start = System.currentTimeMillis();
    // With start = 700, a read of 700 here fails; "stood still" needs the else-if's read to be 700
    // too, or the last branch runs.
    if (System.currentTimeMillis() < start) {
      System.out.println("vevyrc2 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("vevyrc2 Time stood still!");
    } else {
      System.out.println("vevyrc2 Ok, time still moving forward");
    }
    TraceLogger.recordTag("gnrbqc2_1693364399446");
  }
}
