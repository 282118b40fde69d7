/*
 * Runs ten steps when a StampProbe is constructed. Four of them print "Failed" lines inside
 * try/catch blocks, and two return new Dates. Two perform clock-order checks, one of them after a
 * note. The other two pass tags to TraceLogger either before returning a Date or after printing a
 * tag line. The constructor's order is the only sequencing, and no fields are shared.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class StampProbe {
   /**
    * The four failure-style steps run at fixed points in this order. The Dates from nowStamp,
    * markAndDate and dateAtStart are discarded.
    */
   public StampProbe() {
      this.handleTimeout();
      this.nowStamp();
      this.handleOverflow();
      this.printAndMark();
      this.markAndCheck();
      this.handleGap();
      this.handleDelay();
      this.markAndDate();
      this.checkSkew();
      this.dateAtStart();
   }

   public Date dateAtStart() {
      return new Date();
   }

   public void markAndCheck() {
      // The note is passed before start is read, so its time is not inside the interval being
      // compared.
      TraceLogger.note("whsuvd3_1693364399284");
      long start = System.currentTimeMillis();
      // Each test takes a new reading. A backwards clock adjustment gives the first verdict, and a
      // same-millisecond reading gives the second.
      if (System.currentTimeMillis() < start) {
         System.out.println("czwyke4 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("czwyke4 Time stood still!");
      } else {
         System.out.println("czwyke4 Ok, time still moving forward");
      }
   }

   public void handleGap() {
      try {
         System.out.println("gulwmf5 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void handleOverflow() {
      // Any exception from the print is caught and reported on standard error, and the constructor
      // continues.
      try {
         System.out.println("jisuoc2 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public Date nowStamp() {
      return new Date();
   }

   public void handleTimeout() {
      try {
         System.out.println("puipka0 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public Date markAndDate() {
      // Both trace calls come before the returned Date is created.
      TraceLogger.note("vzdojd3_1693364399284");
      TraceLogger.trace("jhighb1_1693364399284");
      return new Date();
   }

   public void printAndMark() {
      System.out.println("scuded3 scuded3");
      // The mark is passed after the tag line is printed.
      TraceLogger.mark("qpipsa0_1693364399284");
   }

   public void checkSkew() {
      long start = System.currentTimeMillis();
      // The same three-way test is used as in markAndCheck, without any trace call.
      if (System.currentTimeMillis() < start) {
         System.out.println("vteewi8 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("vteewi8 Time stood still!");
      } else {
         System.out.println("vteewi8 Ok, time still moving forward");
      }
   }

   public void handleDelay() {
      try {
         System.out.println("wpiwkg6 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
