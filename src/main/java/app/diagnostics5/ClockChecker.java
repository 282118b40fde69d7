/*
 * Runs a fixed series of console diagnostics once, from its constructor: echo lines, "Failed"
 * notices, three nine-line running sums, a Date creation and a wall-clock comparison, with
 * labelled TraceLogger calls between some of them. The class keeps no fields, so each method
 * stands alone. The constructor's call order fixes the order of lines on standard output and of
 * the TraceLogger calls.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockChecker {
   /**
    * Each call below runs to completion before the next, so reordering these lines reorders the
    * printed output and the TraceLogger sequence.
    */
   public ClockChecker() {
      this.printEchoLineOne();
      this.printFailureAndFlush();
      this.printEchoLineTwo();
      this.createNowDate();
      this.printSumAndLog();
      this.checkClockAndLog();
      this.printSumSequence();
      this.printSumTotals();
      this.printFailureEarly();
      this.printFailureLater();
   }

   public void printFailureLater() {
      // An exception thrown while printing is caught below and its stack trace printed, so
      // construction goes on to the next step.
      try {
         System.out.println("awgazj9 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void printFailureEarly() {
      try {
         System.out.println("bqbmqi8 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void printSumAndLog() {
      int sum = 0;

      // Adds step 0 through 8 and prints the total after each addition, giving nine lines: 0, 1,
      // 3, 6, 10, 15, 21, 28, 36.
      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

      TraceLogger.note("pwlbnb1_1693364399024");
      TraceLogger.track("kfacbd3_1693364399024");
   }

   public void printSumSequence() {
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public void printEchoLineOne() {
      System.out.println("ndqhia0 ndqhia0");
   }

   public void printEchoLineTwo() {
      System.out.println("nxqvmc2 nxqvmc2");
   }

   public void printFailureAndFlush() {
      try {
         System.out.println("tlcntb1 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

      TraceLogger.record("oktutc2_1693364399024");
      TraceLogger.track("knrfrd3_1693364399024");
   }

   public void printSumTotals() {
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public Date createNowDate() {
      return new Date();
   }

   public void checkClockAndLog() {
      // The clock is read once here and again in each comparison below. A later reading below this
      // one means the wall clock was set back, an equal one means both fell in the same
      // millisecond, and otherwise time advanced.
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("zldolf5 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("zldolf5 Time stood still!");
      } else {
         System.out.println("zldolf5 Ok, time still moving forward");
      }

      TraceLogger.track("mshkzd3_1693364399024");
      TraceLogger.track("zvfggd3_1693364399024");
   }
}
