/*
 * Prints a fixed run of console lines from its constructor: two echo lines, three nine-line
 * running sums and three wall-clock verdicts. It also creates two Dates, with TraceLogger.track or
 * mark called in three of the methods. No fields are kept. The constructor's call order alone
 * fixes the order of printed lines and TraceLogger calls, and each clock check starts from its own
 * reading.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class MixedReporter {
   public MixedReporter() {
      this.printEchoLine();
      this.checkClockBounded();
      this.createDateValue();
      this.createStampValue();
      this.printRunningSum();
      this.printSumSequence();
      this.checkClockState();
      this.printEchoAndSync();
      this.checkClockAndSync();
      this.printSumTotals();
   }

   /**
    * TraceLogger.track below runs only after this echo line has been printed.
    */
   public void printEchoAndSync() {
      System.out.println("aiozzh7 aiozzh7");
      TraceLogger.track("lqctmd3_1693364399083");
   }

   public Date createDateValue() {
      return new Date();
   }

   public void printEchoLine() {
      System.out.println("qdsgda0 qdsgda0");
   }

   public void printRunningSum() {
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public Date createStampValue() {
      return new Date();
   }

   public void printSumTotals() {
      int sum = 0;

      // Step going from 0 to 8 gives totals 0, 1, 3, 6, 10, 15, 21, 28 and 36; sum restarts at
      // zero on each call.
      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public void checkClockAndSync() {
      // TraceLogger is called only after the verdict here, so its time does not fall inside the
      // measured span.
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("uyrefi8 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("uyrefi8 Time stood still!");
      } else {
         System.out.println("uyrefi8 Ok, time still moving forward");
      }

      TraceLogger.track("svtffd3_1693364399083");
      TraceLogger.mark("emmuoa0_1693364399083");
   }

   public void printSumSequence() {
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public void checkClockState() {
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("xfkpyg6 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("xfkpyg6 Time stood still!");
      } else {
         System.out.println("xfkpyg6 Ok, time still moving forward");
      }

   }

   public void checkClockBounded() {
      // The same label is passed to TraceLogger.track before startMillis is taken and again after
      // the verdict prints, so the clock comparison runs between the two calls.
      TraceLogger.track("ktesqd3_1693364399083");
      long startMillis = System.currentTimeMillis();
      // Each comparison reads the clock again. A smaller reading means the wall clock was set
      // back, and an equal one means it stayed in the same millisecond.
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("zjprhb1 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("zjprhb1 Time stood still!");
      } else {
         System.out.println("zjprhb1 Ok, time still moving forward");
      }

      TraceLogger.track("ktesqd3_1693364399083");
   }
}
