/*
 * Prints a fixed series of tag lines, running sums and a clock-order verdict when an EchoProbe is
 * constructed. Some steps pass tag strings to TraceLogger.note or trace. The constructor sets the
 * order of the ten calls, and no state is kept between them.
 */
package app.timing;

import app.trace.TraceLogger;

public class EchoProbe {
   /**
    * The output order follows these calls: header tags, failure line, two sum runs, then the
    * marked echo, clock check, marked sum and footer.
    */
   public EchoProbe() {
      this.echoGreeting();
      this.echoFailure();
      this.echoHeader();
      this.echoPrefix();
      this.sumEcho();
      this.sumTail();
      this.echoAndMark();
      this.checkEchoClock();
      this.sumThenMark();
      this.echoFooter();
   }

   public void echoAndMark() {
      System.out.println("gbnhag6 gbnhag6");
      // The note runs after the tag line is printed.
      TraceLogger.note("qhkyqd3_1693364399320");
   }

   public void sumEcho() {
      int sum = 0;

      // Each pass adds i and prints the total. Over i = 0..8 the last value printed is 36.
      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }
   }

   public void echoGreeting() {
      System.out.println("nadqma0 nadqma0");
   }

   public void sumThenMark() {
      int sum = 0;

      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }

      // The trace call runs only after all nine sums are printed.
      TraceLogger.trace("wslkeb1_1693364399320");
   }

   public void checkEchoClock() {
      long start = System.currentTimeMillis();
      // If the system clock steps backwards between readings, this branch prints. A second reading
      // in the same millisecond gives the "stood still" line.
      if (System.currentTimeMillis() < start) {
         System.out.println("nusmyh7 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("nusmyh7 Time stood still!");
      } else {
         System.out.println("nusmyh7 Ok, time still moving forward");
      }
   }

   public void echoFooter() {
      System.out.println("oaobtj9 oaobtj9");
   }

   public void echoHeader() {
      System.out.println("ourcdc2 ourcdc2");
   }

   public void echoFailure() {
      try {
         System.out.println("qwxqkb1 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void sumTail() {
      int sum = 0;

      for (int i = 0; i < 9; i++) {
         sum += i;
         System.out.println(sum + "");
      }
   }

   public void echoPrefix() {
      System.out.println("zjcerd3 zjcerd3");
      // Here the note follows the print, as in echoAndMark.
      TraceLogger.note("sjysgd3_1693364399320");
   }
}
