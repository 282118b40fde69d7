/*
 * Prints six nine-line running sums, two wall-clock verdicts and one "Failed" notice from its
 * constructor, and creates one Date, with TraceLogger.note or mark called beside three of the
 * steps. No state is shared between methods. Every sum starts again at zero, so all six sequences
 * print the same values, and the constructor's order sets where the clock verdicts fall among
 * them.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class LoopPrinter {
   public LoopPrinter() {
      this.printSumTotals();
      this.logAndPrintSum();
      this.printRunningSum();
      this.checkClockState();
      this.printSumThenLog();
      this.checkClockFlow();
      this.printFailureNotice();
      this.createStampAfterLog();
      this.printSumSteps();
      this.printSumSequence();
   }

   public void checkClockFlow() {
      // The branches compare startMillis with new clock readings: lower means the wall clock was
      // set back, equal means the same millisecond, and higher is the usual case.
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("dculnf5 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("dculnf5 Time stood still!");
      } else {
         System.out.println("dculnf5 Ok, time still moving forward");
      }

   }

   public void printRunningSum() {
      int sum = 0;

      // With step going from 0 to 8, the running total goes 0, 1, 3, 6, 10, 15, 21, 28, 36, one
      // line each.
      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public void checkClockState() {
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("drelgd3 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("drelgd3 Time stood still!");
      } else {
         System.out.println("drelgd3 Ok, time still moving forward");
      }

   }

   public void printFailureNotice() {
      try {
         System.out.println("ecqexg6 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void printSumSequence() {
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public void printSumTotals() {
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public void logAndPrintSum() {
      // The note is made before any total prints, whereas printSumThenLog makes its note after the
      // ninth line.
      TraceLogger.note("mrzkmb1_1693364399047");
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public Date createStampAfterLog() {
      // The mark is made first, so the Date is taken only after mark returns.
      TraceLogger.mark("ntxyza0_1693364399047");
      return new Date();
   }

   public void printSumThenLog() {
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

      TraceLogger.note("kqysab1_1693364399047");
   }

   public void printSumSteps() {
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }
}
