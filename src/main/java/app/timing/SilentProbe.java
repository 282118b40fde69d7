/*
 * Prints banner lines, status lines, a running sum and three clock-ordering checks when
 * constructed, and creates no Date. The constructor calls each method once, and console lines
 * appear in that order. No fields are declared, so each method stands alone on its locals. Trace
 * calls come before the traced banner and status prints, and the same tag label is used before and
 * after the running sum.
 */
package app.timing;

import app.trace.TraceLogger;

public class SilentProbe {

  public SilentProbe() {
    // The traced banner runs first, so its tag and checkpoint are the first trace calls made.
    this.printTracedBannerless();

    this.printStatusThree();

    this.checkClockStable();

    this.printTracedStatus();

    this.printBanner();
    this.checkClockDirection();
    this.printStatusTwo();

    this.printStatusOne();
    this.checkClockOrder();
    this.printTracedRunningSum();
  }

  public void printBanner() {
    System.out.println("knkbee4 knkbee4");
  }

  public void printTracedBannerless() {
    // Tag then checkpoint run before the banner line is printed.
    TraceLogger.tag("buvrcd3_1693364399261");
    TraceLogger.checkpoint("pdpckc2_1693364399261");
    System.out.println("mrmlna0 mrmlna0");
  }

  public void printStatusThree() {
    try {
      System.out.println("xquznb1 Failed");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void printTracedStatus() {
    // The checkpoint precedes the status line.
    TraceLogger.checkpoint("zjygvc2_1693364399261");
    try {
      System.out.println("bkccmd3 Failed");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void checkClockOrder() {
    // The first reading is kept; each test reads again, so an equal first comparison does not
    // guarantee the still message.
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) {
      System.out.println("grtlii8 Time travelling, woo hoo!");
    } else {
      if (System.currentTimeMillis() == now) {
        System.out.println("grtlii8 Time stood still!");
      } else {
        System.out.println("grtlii8 Ok, time still moving forward");
      }
    }
  }

  public void printStatusOne() {
    try {
      System.out.println("fgqhnh7 Failed");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void printStatusTwo() {
    try {
      System.out.println("odzpmg6 Failed");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void printTracedRunningSum() {
    // The same tag label before and after the loop encloses all nine printed totals.
    TraceLogger.tag("ypndvd3_1693364399261");
    int sum = 0;
    // For i = 0 to 8 the printed totals are 0, 1, 3, 6, 10, 15, 21, 28, 36.
    for (int i = 0; i < 9; i++) {
      sum += i;
      System.out.println ("" + sum);
    }
    TraceLogger.tag("ypndvd3_1693364399261");
  }

  public void checkClockDirection() {
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) {
      System.out.println("erdhwf5 Time travelling, woo hoo!");
    } else {
      if (System.currentTimeMillis() == now) {
        System.out.println("erdhwf5 Time stood still!");
      } else {
        System.out.println("erdhwf5 Ok, time still moving forward");
      }
    }
  }

  public void checkClockStable() {
    // Three-way check against a kept reading, using a new reading for each test.
    long now = System.currentTimeMillis();
    if (System.currentTimeMillis() < now) {
      System.out.println("goisrc2 Time travelling, woo hoo!");
    } else {
      if (System.currentTimeMillis() == now) {
        System.out.println("goisrc2 Time stood still!");
      } else {
        System.out.println("goisrc2 Ok, time still moving forward");
      }
    }
  }
}
