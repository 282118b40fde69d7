/*
 * Runs ten steps when a MarkerProbe is constructed. Two steps create Dates, and a third passes two
 * tags to TraceLogger.mark and then returns a Date. Four steps run the same 0..8 running-sum loop,
 * two of them with TraceLogger calls around or after it. The rest are two clock-order checks and a
 * guarded "Failed" print. The constructor fixes the order, and no state is shared.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class MarkerProbe {
   /**
    * The Dates from currentTimestamp, markStart and freshDate are discarded, and the four sum
    * loops each print the same nine totals.
    */
   public MarkerProbe() {
      this.currentTimestamp();
      this.markStart();
      this.sumWithDoubleMark();
      this.tallyValues();
      this.freshDate();
      this.checkTimeLapse();
      this.sumRange();
      this.reportFault();
      this.sumBetweenMarks();
      this.checkMonotonic();
   }

   public void sumWithDoubleMark() {
      int sum = 0;

      // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36, one per iteration of i from 0 to 8.
      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }

      // Both notes run only after the loop has printed all nine totals.
      TraceLogger.note("lzdand3_1693364399261");
      TraceLogger.note("rhlbud3_1693364399261");
   }

   public void sumBetweenMarks() {
      // The same trace tag is sent before and after the loop, so every printed total falls between
      // the two calls.
      TraceLogger.trace("cmmzyb1_1693364399261");
      int sum = 0;

      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }

      TraceLogger.trace("cmmzyb1_1693364399261");
   }

   public Date currentTimestamp() {
      return new Date();
   }

   public Date freshDate() {
      return new Date();
   }

   public void sumRange() {
      int sum = 0;

      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }
   }

   public void checkTimeLapse() {
      long start = System.currentTimeMillis();
      // The stored reading is compared with two separate fresh readings. This branch needs the
      // clock to have been set back.
      if (System.currentTimeMillis() < start) {
         System.out.println("nxwnof5 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("nxwnof5 Time stood still!");
      } else {
         System.out.println("nxwnof5 Ok, time still moving forward");
      }
   }

   public void checkMonotonic() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("rmwmvj9 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("rmwmvj9 Time stood still!");
      } else {
         System.out.println("rmwmvj9 Ok, time still moving forward");
      }
   }

   public void tallyValues() {
      int sum = 0;

      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }
   }

   public Date markStart() {
      // Both marks are passed before the Date is created, so the returned Date is taken after
      // them.
      TraceLogger.mark("msdzxa0_1693364399261");
      TraceLogger.mark("nfgrfa0_1693364399261");
      return new Date();
   }

   public void reportFault() {
      try {
         // A caught exception has its stack trace printed to standard error, and the method
         // returns normally.
         System.out.println("wyzknh7 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
