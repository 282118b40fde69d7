/*
 * Prints failure messages, a banner, three clock-ordering verdicts and two nine-line running sums
 * to standard output, with tags sent through static TraceLogger calls. The constructor calls each
 * of its ten helpers once, in the order listed, and the class keeps no state, so that list fixes
 * the output order. Every helper here that issues tags does so before its console output. The
 * clock helpers differ only in the prefix they print.
 */
package app.diagnostics2;

import app.trace.TraceLogger;

public class TimeProbeBravo {
  public TimeProbeBravo() {
    reportFailure();
    printRunningSum();

    traceSetupAndReport();
    emitMarkersAndSum();

    reportCheckpointFailure();
    logFailure();

    probeClockStep();
    checkClockDirection();

    printBanner();
    verifyClockOrder();
  }

  public void checkClockDirection() {
    // One reading is taken as start, then each branch test makes its own fresh reading.
    long start = System.currentTimeMillis();
    // With start = 500: if this read returns 500, the test fails and the else-if reads again. Only
    // if that read is still 500 does "stood still" print; a read of 501 falls through to the last
    // branch.
    if (System.currentTimeMillis() < start) {
      System.out.println("fngskh7 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("fngskh7 Time stood still!");
    } else {
      System.out.println("fngskh7 Ok, time still moving forward");
    }
  }

  public void emitMarkersAndSum() {
    TraceLogger.recordTag("ycfnrc2_1693364399499");
    TraceLogger.traceTag("uzkuyb1_1693364399499");
    // The loop runs after both tags and prints the same nine values as printRunningSum, ending at
    // 36.
    int sum = 0;
    int i = 0;
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
    }
  }

  public void reportCheckpointFailure() {
    // The tag goes out before the message, so it comes first in any combined trace.
    TraceLogger.recordTag("sicusc2_1693364399499");
    try {
      System.out.println("iveqte4 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void reportFailure() {
    try {
      System.out.println("meoiaa0 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void verifyClockOrder() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("quktxj9 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("quktxj9 Time stood still!");
    } else {
      System.out.println("quktxj9 Ok, time still moving forward");
    }
  }

  public void probeClockStep() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("sprxdg6 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("sprxdg6 Time stood still!");
    } else {
      System.out.println("sprxdg6 Ok, time still moving forward");
    }
  }

  public void printRunningSum() {
    int sum = 0;
    int i = 0;
    // The loop runs nine times with i from 0 to 8, so the largest total is 36 and an int cannot
    // overflow.
    while (i < 9) {
      sum += i;
      System.out.println("" + sum);
      i++;
    }
  }

  public void logFailure() {
    try {
      System.out.println("upprcf5 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void traceSetupAndReport() {
    // Both tags are issued before the failure line is printed.
    TraceLogger.traceTag("odzkob1_1693364399499");
    TraceLogger.logTag("wrqgba0_1693364399499");
    try {
      System.out.println("wlgyac2 Failed");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void printBanner() {
    System.out.println("yeuxii8 yeuxii8");
  }
}
