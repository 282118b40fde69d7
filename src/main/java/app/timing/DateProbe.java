/*
 * Runs ten steps when a DateProbe is constructed. The steps print a running sum, create Dates (one
 * of them between two trace calls), print "Failed" lines inside try/catch blocks, and run two
 * clock-order checks. One of those checks records a tag afterwards. The constructor fixes the
 * order, and the methods share no fields, so each can also be called alone.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class DateProbe {
   /**
    * createDate, stampWithMarkers and nowDate return Dates that are discarded here. The order of
    * calls fixes the order of console output.
    */
   public DateProbe() {
      this.sumSequence();
      this.createDate();
      this.stampWithMarkers();
      this.recoverFailure();
      this.logError();
      this.finishRun();
      this.nowDate();
      this.checkClockAndFinish();
      this.handleFailure();
      this.verifyClock();
   }

   public Date createDate() {
      return new Date();
   }

   public Date stampWithMarkers() {
      // The identical trace tag is sent before and after the Date is created, so the Date falls
      // between the two calls.
      TraceLogger.trace("xhkbvb1_1693364399275");
      Date date = new Date();
      TraceLogger.trace("xhkbvb1_1693364399275");
      return date;
   }

   public void logError() {
      try {
         System.out.println("ctbkte4 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void checkClockAndFinish() {
      // The second comparison takes its own reading. If that reading has moved past start, the
      // else branch prints even though the first test saw an equal value.
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("cvdxrh7 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("cvdxrh7 Time stood still!");
      } else {
         System.out.println("cvdxrh7 Ok, time still moving forward");
      }

      // This record call runs after whichever verdict branch was taken.
      TraceLogger.record("vorxmc2_1693364399275");
   }

   public Date nowDate() {
      return new Date();
   }

   public void sumSequence() {
      int sum = 0;

      // Running totals for i = 0..8 are printed after each addition, giving 0, 1, 3, 6, 10, 15,
      // 21, 28, 36.
      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }
   }

   public void verifyClock() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("nnqvzj9 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("nnqvzj9 Time stood still!");
      } else {
         System.out.println("nnqvzj9 Ok, time still moving forward");
      }
   }

   public void handleFailure() {
      try {
         System.out.println("sulbhi8 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void finishRun() {
      // The tag is recorded before the tag line is printed.
      TraceLogger.record("dwkbdc2_1693364399275");
      System.out.println("usrqkf5 usrqkf5");
   }

   public void recoverFailure() {
      // A caught exception is reported by printStackTrace on standard error and is not rethrown.
      try {
         System.out.println("zfxwed3 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
