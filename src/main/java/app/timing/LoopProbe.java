/*
 * Prints a fixed series of lines when a LoopProbe is constructed. These are tag lines, "Failed"
 * lines inside try/catch, a running-sum loop and two clock-order verdicts. Some steps also pass
 * tags to TraceLogger. The constructor's call order is the only sequencing, and the methods share
 * no state.
 */
package app.timing;

import app.trace.TraceLogger;

public class LoopProbe {
   /**
    * Output order follows this list. Header and failure lines come first, the sum loop sits in the
    * middle, and the summary line comes last.
    */
   public LoopProbe() {
      this.printHeader();
      this.logIssue();
      this.startSequence();
      this.reportProblemAndMark();
      this.accumulateWithCalls();
      this.printDetail();
      this.checkTimeDirection();
      this.printFooter();
      this.checkTimeOrder();
      this.printSummary();
   }

   public void checkTimeOrder() {
      long start = System.currentTimeMillis();
      // Each test reads the clock again. A backwards wall-clock adjustment picks this branch, a
      // same-millisecond reading picks the next, and otherwise the else branch prints.
      if (System.currentTimeMillis() < start) {
         System.out.println("aafidi8 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("aafidi8 Time stood still!");
      } else {
         System.out.println("aafidi8 Ok, time still moving forward");
      }
   }

   public void printHeader() {
      System.out.println("fgnoqa0 fgnoqa0");
   }

   public void reportProblemAndMark() {
      try {
         // An exception thrown while printing is caught, and its stack trace goes to standard
         // error.
         System.out.println("kxtbbd3 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

      // This trace runs after the try statement completes, whether the print succeeded or an
      // exception was caught.
      TraceLogger.trace("lrfmmb1_1693364399299");
   }

   public void printFooter() {
      System.out.println("lsaxzh7 lsaxzh7");
   }

   public void accumulateWithCalls() {
      // Both TraceLogger calls come before the sum starts, so none is made between the printed
      // totals.
      TraceLogger.note("xsslzd3_1693364399300");
      TraceLogger.record("jkmbwc2_1693364399300");
      int sum = 0;

      // The total grows by i each pass, printing 0, 1, 3, 6, 10, 15, 21, 28, 36 for i = 0..8.
      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }
   }

   public void checkTimeDirection() {
      long start = System.currentTimeMillis();
      // Same three-way verdict as checkTimeOrder, with its own tag.
      if (System.currentTimeMillis() < start) {
         System.out.println("mjoxpg6 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("mjoxpg6 Time stood still!");
      } else {
         System.out.println("mjoxpg6 Ok, time still moving forward");
      }
   }

   public void startSequence() {
      // The mark is passed before the tag line is printed.
      TraceLogger.mark("tnusca0_1693364399300");
      System.out.println("mkcldc2 mkcldc2");
   }

   public void logIssue() {
      try {
         System.out.println("myscwb1 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void printSummary() {
      System.out.println("nzffmj9 nzffmj9");
   }

   public void printDetail() {
      System.out.println("tkxspf5 tkxspf5");
   }
}
