/*
 * Runs ten steps when a TallyProbe is constructed. Two steps print tag lines and two print the
 * running sum of 0..8. Two perform clock-order checks, one followed by a record call. The rest are
 * a "Failed" print preceded by a note, a Date returned after a note, and two plain Dates. The
 * constructor fixes the order, and no fields are shared.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class TallyProbe {
   /**
    * The Dates from markDate, timeAtSecond and timeAtTally are discarded. Both sum loops print the
    * same nine totals.
    */
   public TallyProbe() {
      this.printBeta();
      this.tallyLoop();
      this.checkAndClose();
      this.closeTally();
      this.printAlpha();
      this.markDate();
      this.timeAtSecond();
      this.tallyFirst();
      this.timeAtTally();
      this.checkAfter();
   }

   public void tallyFirst() {
      int sum = 0;

      // Each pass adds i and prints, giving 0, 1, 3, 6, 10, 15, 21, 28, 36.
      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }
   }

   public Date timeAtTally() {
      return new Date();
   }

   public Date timeAtSecond() {
      return new Date();
   }

   public void checkAndClose() {
      long start = System.currentTimeMillis();
      // Each test takes a new reading. Same-millisecond readings print "stood still", and a
      // backwards clock step prints the first verdict.
      if (System.currentTimeMillis() < start) {
         System.out.println("hnnuwc2 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("hnnuwc2 Time stood still!");
      } else {
         System.out.println("hnnuwc2 Ok, time still moving forward");
      }

      // This record call runs after the verdict, whichever branch was taken.
      TraceLogger.record("jeycgc2_1693364399311");
   }

   public void checkAfter() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("kavmnj9 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("kavmnj9 Time stood still!");
      } else {
         System.out.println("kavmnj9 Ok, time still moving forward");
      }
   }

   public void printAlpha() {
      System.out.println("kfcxwe4 kfcxwe4");
   }

   public void printBeta() {
      System.out.println("ldpnda0 ldpnda0");
   }

   public void tallyLoop() {
      int sum = 0;

      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }
   }

   public void closeTally() {
      // The note is made before the try statement, so an exception from it is not caught here.
      TraceLogger.note("tvbsld3_1693364399306");

      try {
         System.out.println("qanfkd3 Failed");
      } catch (Exception e) {
         // A caught exception goes to standard error, and the method returns normally.
         e.printStackTrace();
      }
   }

   public Date markDate() {
      // The note runs before the returned Date is created.
      TraceLogger.note("eaasud3_1693364399311");
      return new Date();
   }
}
