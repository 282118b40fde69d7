/*
 * Prints a fixed run of console diagnostics from its constructor alone: two "Failed" notices, four
 * nine-line running sums, two wall-clock comparisons, two Date creations and an echo line, calling
 * TraceLogger before or after some steps. No fields are kept, so the only link between methods is
 * the constructor's order, which fixes the order of output lines and TraceLogger calls.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class ErrorSink {
   /**
    * Both clock checks run between the running sums, so their verdict lines appear among the
    * number sequences in exactly this order.
    */
   public ErrorSink() {
      this.printFailureNotice();
      this.printFailureAndSync();
      this.printSumSequence();
      this.checkClockAndSync();
      this.printRunningSum();
      this.createNowDate();
      this.createStampValue();
      this.checkClockFlow();
      this.printSumTotals();
      this.logAndEcho();
   }

   public void checkClockFlow() {
      // A reading in the comparisons below that is smaller than startMillis can only come from the
      // wall clock being set back; an equal one means the same millisecond.
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("aaudzh7 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("aaudzh7 Time stood still!");
      } else {
         System.out.println("aaudzh7 Ok, time still moving forward");
      }

   }

   public void printFailureNotice() {
      try {
         System.out.println("bapjja0 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void printSumTotals() {
      int sum = 0;

      // Step runs from 0 to 8, so the printed totals are 0, 1, 3, 6, 10, 15, 21, 28 and finally
      // 36; an int sum cannot overflow at this size.
      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public void printFailureAndSync() {
      try {
         System.out.println("cvoyub1 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

      // These TraceLogger calls run only after the notice has printed or its exception has been
      // handled.
      TraceLogger.note("knhejb1_1693364399055");
      TraceLogger.record("aesjfc2_1693364399055");
   }

   public void checkClockAndSync() {
      // Here the TraceLogger calls come before startMillis is taken, so any time they spend does
      // not count toward the comparison below.
      TraceLogger.record("cbploc2_1693364399055");
      TraceLogger.mark("vzwila0_1693364399055");
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("gleyud3 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("gleyud3 Time stood still!");
      } else {
         System.out.println("gleyud3 Ok, time still moving forward");
      }

   }

   public Date createStampValue() {
      return new Date();
   }

   public void printRunningSum() {
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public void logAndEcho() {
      // TraceLogger.mark runs before the echo, so it has happened before the last line this
      // constructor prints.
      TraceLogger.mark("ppgkya0_1693364399055");
      System.out.println("ndgnyj9 ndgnyj9");
   }

   public Date createNowDate() {
      return new Date();
   }

   public void printSumSequence() {
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }
}
