/*
 * Prints a fixed run of console lines from its constructor: two echo lines, two nine-line running
 * sums, three wall-clock verdicts and one "Failed" notice. It also creates two Dates, with
 * TraceLogger.note or mark called in three methods. No state is kept between calls. The
 * constructor's order fixes the output sequence, ending with the TraceLogger notes and the closing
 * echo line.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class TimeReporter {
   public TimeReporter() {
      this.printEchoLine();
      this.printSumSequence();
      this.createDateValue();
      this.checkClockAndLog();
      this.printSumTotals();
      this.createNowDate();
      this.printFailureNotice();
      this.checkClockState();
      this.logAndCheckClock();
      this.logAndPrintFooter();
   }

   public void logAndPrintFooter() {
      // Two notes come before the final echo, so they run before the last line this constructor
      // prints.
      TraceLogger.note("lfmsyb1_1693364399046");
      TraceLogger.note("csoeab1_1693364399046");
      System.out.println("hczugj9 hczugj9");
   }

   public void printSumSequence() {
      int sum = 0;

      // Totals print as step goes from 0 to 8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public void printEchoLine() {
      System.out.println("kmewla0 kmewla0");
   }

   public void printFailureNotice() {
      try {
         System.out.println("kuuabg6 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public Date createDateValue() {
      return new Date();
   }

   public Date createNowDate() {
      return new Date();
   }

   public void logAndCheckClock() {
      // The notes run before startMillis is read, which keeps their time out of the comparison.
      TraceLogger.note("kpaewb1_1693364399046");
      TraceLogger.note("tanssb1_1693364399046");
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("oynkvi8 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("oynkvi8 Time stood still!");
      } else {
         System.out.println("oynkvi8 Ok, time still moving forward");
      }

   }

   public void printSumTotals() {
      int sum = 0;

      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public void checkClockState() {
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("rntjth7 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("rntjth7 Time stood still!");
      } else {
         System.out.println("rntjth7 Ok, time still moving forward");
      }

   }

   public void checkClockAndLog() {
      // A later reading below startMillis means the wall clock was set back; an equal one means
      // the same millisecond.
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("wxfbbd3 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("wxfbbd3 Time stood still!");
      } else {
         System.out.println("wxfbbd3 Ok, time still moving forward");
      }

      // The marks follow the verdict here, unlike logAndCheckClock, whose notes come before its
      // reading.
      TraceLogger.mark("ofytla0_1693364399046");
      TraceLogger.mark("budjda0_1693364399046");
   }
}
