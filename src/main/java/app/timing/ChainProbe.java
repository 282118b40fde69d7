/*
 * Runs a fixed sequence of console and trace steps as soon as a ChainProbe is built. The
 * constructor calls ten public methods in a set order. Each method prints a tag, a running sum, a
 * clock-order verdict or a "Failed" line, passes tag strings to TraceLogger, or creates a Date.
 * There are no fields, so the methods share no state and can also be called on their own.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ChainProbe {
   /**
    * All the work happens during construction, and this call order fixes the order of the printed
    * lines. The Dates returned by stampChain and chainDate are discarded.
    */
   public ChainProbe() {
      this.chainHeader();
      this.sumChain();
      this.sumWrapped();
      this.checkChain();
      this.chainFailure();
      this.chainBody();
      this.markEcho();
      this.stampChain();
      this.chainDate();
      this.chainTail();
   }

   public void markEcho() {
      TraceLogger.trace("hphjcb1_1693364399262");
      System.out.println("bdohqg6 bdohqg6");
   }

   public void sumChain() {
      int sum = 0;

      // Prints the running total after each i from 0 to 8: 0, 1, 3, 6, 10, 15, 21, 28, 36. That is
      // nine lines, ending at 36.
      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }
   }

   public void sumWrapped() {
      // The same tag goes to TraceLogger.mark before and after the loop, so the nine printed sums
      // fall between the two calls.
      TraceLogger.mark("naawra0_1693364399262");
      int sum = 0;

      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }

      TraceLogger.mark("naawra0_1693364399262");
   }

   public void checkChain() {
      long start = System.currentTimeMillis();
      // start holds the first reading, and each test takes a fresh one. "Time stood still" prints
      // only when the second fresh reading still equals start, which is common because the
      // readings land in the same millisecond.
      if (System.currentTimeMillis() < start) {
         System.out.println("osfead3 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("osfead3 Time stood still!");
      } else {
         System.out.println("osfead3 Ok, time still moving forward");
      }
   }

   public Date stampChain() {
      // The Date is taken before the two TraceLogger calls, so it records the time before they
      // ran.
      Date date = new Date();
      TraceLogger.note("uwurld3_1693364399262");
      TraceLogger.record("iqyqnc2_1693364399262");
      return date;
   }

   public void chainFailure() {
      try {
         System.out.println("txquge4 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public Date chainDate() {
      return new Date();
   }

   public void chainHeader() {
      System.out.println("uvubxa0 uvubxa0");
   }

   public void chainBody() {
      System.out.println("yzcxwf5 yzcxwf5");
   }

   public void chainTail() {
      System.out.println("zauxtj9 zauxtj9");
   }
}
