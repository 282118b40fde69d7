/*
 * Prints three echo lines, one echo after a TraceLogger.mark, three nine-line running sums and one
 * wall-clock verdict from its constructor, and creates two Dates. No fields are kept. The
 * constructor's order fixes the sequence, so the TraceLogger calls in createStampAfterSync run
 * before anything is printed.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class SimpleLogger {
   public SimpleLogger() {
      this.createStampAfterSync();
      this.logAndEcho();
      this.printRunningSum();
      this.printSumSequence();
      this.printEchoShort();
      this.printSumAfterSync();
      this.printEchoLine();
      this.printEchoLineTwo();
      this.createDateValue();
      this.checkClockState();
   }

   public void printEchoLine() {
      System.out.println("akyzng6 akyzng6");
   }

   public void printSumAfterSync() {
      // Both TraceLogger calls complete before the first total, so they precede all nine lines
      // from 0 through 36.
      TraceLogger.record("pzqxqc2_1693364399060");
      TraceLogger.mark("hpmeba0_1693364399060");
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public Date createStampAfterSync() {
      // The Date is created after both TraceLogger calls return, so its time follows them.
      TraceLogger.note("fadesb1_1693364399060");
      TraceLogger.track("yhkged3_1693364399060");
      return new Date();
   }

   public Date createDateValue() {
      return new Date();
   }

   public void printEchoShort() {
      System.out.println("hnkyte4 hnkyte4");
   }

   public void printRunningSum() {
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public void checkClockState() {
      // Fresh readings in each comparison decide the branch. The result is lower than startMillis
      // only if the wall clock was set back, and equal if it stays within one millisecond.
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("qsccpj9 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("qsccpj9 Time stood still!");
      } else {
         System.out.println("qsccpj9 Ok, time still moving forward");
      }

   }

   public void logAndEcho() {
      TraceLogger.mark("wrgjpa0_1693364399060");
      System.out.println("wfeoub1 wfeoub1");
   }

   public void printSumSequence() {
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public void printEchoLineTwo() {
      System.out.println("zruafh7 zruafh7");
   }
}
