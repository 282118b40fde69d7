/*
 * Runs ten steps when a SumProbe is constructed. Three of them are clock-order checks, one
 * bracketed by identical record calls. Two are plain running-sum loops, and a third sum loop is
 * bracketed by identical mark calls. The remaining steps print a tag, print a tag after a mark, or
 * return new Dates. The order comes only from the constructor, and no state is kept.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class SumProbe {
   /**
    * The Dates from timestampNow and dateNow are discarded. Output alternates between clock
    * verdicts, sums and tag lines in this order.
    */
   public SumProbe() {
      this.checkTickOrder();
      this.sumSeries();
      this.timestampNow();
      this.printTag();
      this.sumBracketed();
      this.dateNow();
      this.verifyTickOrder();
      this.announceSum();
      this.sumLoop();
      this.guardedTimeCheck();
   }

   public Date dateNow() {
      return new Date();
   }

   public void printTag() {
      System.out.println("ccnaud3 ccnaud3");
   }

   public void sumLoop() {
      int sum = 0;

      // For i = 0..8 the printed totals are 0, 1, 3, 6, 10, 15, 21, 28, 36.
      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }
   }

   public void guardedTimeCheck() {
      // Identical record calls before and after bracket the start reading and the printed verdict.
      TraceLogger.record("znvgzc2_1693364399282");
      long start = System.currentTimeMillis();
      // The stored reading is compared with fresh readings. Only a wall-clock step backwards
      // selects this branch.
      if (System.currentTimeMillis() < start) {
         System.out.println("gavmlj9 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("gavmlj9 Time stood still!");
      } else {
         System.out.println("gavmlj9 Ok, time still moving forward");
      }

      TraceLogger.record("znvgzc2_1693364399282");
   }

   public void checkTickOrder() {
      long start = System.currentTimeMillis();
      // This uses the same three-way check as guardedTimeCheck, with no trace calls.
      if (System.currentTimeMillis() < start) {
         System.out.println("geojia0 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("geojia0 Time stood still!");
      } else {
         System.out.println("geojia0 Ok, time still moving forward");
      }
   }

   public void sumSeries() {
      int sum = 0;

      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }
   }

   public void verifyTickOrder() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("ibwdug6 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("ibwdug6 Time stood still!");
      } else {
         System.out.println("ibwdug6 Ok, time still moving forward");
      }
   }

   public void sumBracketed() {
      // The same mark tag wraps the loop, so all nine printed totals come between the two calls.
      TraceLogger.mark("ibcdia0_1693364399282");
      int sum = 0;

      // The final printed value is 36, the sum of 0 through 8.
      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }

      TraceLogger.mark("ibcdia0_1693364399282");
   }

   public void announceSum() {
      // The mark is passed before the tag line is printed.
      TraceLogger.mark("cuwrca0_1693364399282");
      System.out.println("qiywth7 qiywth7");
   }

   public Date timestampNow() {
      return new Date();
   }
}
