/*
 * Runs ten steps when a FailureProbe is constructed. Six of them are clock-order checks: each
 * keeps one System.currentTimeMillis reading and compares it with later readings to print a tagged
 * verdict. The other steps are a guarded "Failed" print preceded by trace calls, two Date
 * creations, and two running-sum loops, one of which traces first. Only the constructor fixes the
 * order, and no fields link the methods.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class FailureProbe {
   /**
    * The Dates from dateAt and dateStamp are discarded, and most of the output comes from the six
    * clock checks.
    */
   public FailureProbe() {
      this.checkInitial();
      this.dateAt();
      this.guardFailure();
      this.checkRegression();
      this.boundedClockCheck();
      this.checkWallClock();
      this.checkElapsed();
      this.dateStamp();
      this.sumAfterMark();
      this.sumFinal();
   }

   public void checkWallClock() {
      long start = System.currentTimeMillis();
      // start is read once. Both comparisons take new readings, so each branch test sees a
      // possibly later time than the one before.
      if (System.currentTimeMillis() < start) {
         System.out.println("aexzlf5 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("aexzlf5 Time stood still!");
      } else {
         System.out.println("aexzlf5 Ok, time still moving forward");
      }
   }

   public Date dateAt() {
      return new Date();
   }

   public void guardFailure() {
      // Both TraceLogger calls are made before the try statement, so an exception from them is not
      // caught here.
      TraceLogger.trace("xxojtb1_1693364399315");
      TraceLogger.note("saddxd3_1693364399315");

      try {
         System.out.println("eedgoc2 Failed");
      } catch (Exception e) {
         // A caught exception is printed to standard error and execution continues.
         e.printStackTrace();
      }
   }

   public void boundedClockCheck() {
      // The mark tag wraps the whole clock check: it is passed once before start is read and once
      // after the verdict is printed.
      TraceLogger.mark("zqpmya0_1693364399315");
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("eyszje4 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("eyszje4 Time stood still!");
      } else {
         System.out.println("eyszje4 Ok, time still moving forward");
      }

      TraceLogger.mark("zqpmya0_1693364399315");
   }

   public void sumAfterMark() {
      // The trace call comes before the loop, with nothing logged after it.
      TraceLogger.trace("htqqrb1_1693364399315");
      int sum = 0;

      // For i = 0..8 the printed totals are 0, 1, 3, 6, 10, 15, 21, 28, 36.
      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }
   }

   public Date dateStamp() {
      return new Date();
   }

   public void checkElapsed() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("olvqig6 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("olvqig6 Time stood still!");
      } else {
         System.out.println("olvqig6 Ok, time still moving forward");
      }
   }

   public void checkRegression() {
      long start = System.currentTimeMillis();
      // This branch is reached only if the wall clock was set back between readings.
      if (System.currentTimeMillis() < start) {
         System.out.println("ppoaad3 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("ppoaad3 Time stood still!");
      } else {
         System.out.println("ppoaad3 Ok, time still moving forward");
      }
   }

   public void sumFinal() {
      int sum = 0;

      for (int i = 0; i < 9; i++) {
         // The loop has the same bounds as sumAfterMark, so it prints the same nine totals ending
         // at 36.
         sum += i;
         System.out.println(sum + "");
      }
   }

   public void checkInitial() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("vphfga0 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("vphfga0 Time stood still!");
      } else {
         System.out.println("vphfga0 Ok, time still moving forward");
      }
   }
}
