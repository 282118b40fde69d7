/*
 * Prints a fixed run of console lines from its constructor: one nine-line running sum, two
 * wall-clock verdicts and three echo lines. It also creates four Dates, with TraceLogger mark or
 * record called in three methods. No fields are kept. The constructor's order sets the sequence of
 * printed lines and TraceLogger calls.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class ValueDumper {
   public ValueDumper() {
      this.printRunningSum();
      this.checkClockSkew();
      this.printEchoBracketed();
      this.createDateCopy();
      this.createStampAndLog();
      this.printEchoAndLog();
      this.createNowDate();
      this.printEchoLine();
      this.createDateValue();
      this.checkClockOrder();
   }

   public Date createStampAndLog() {
      // The Date is created before either mark call and is returned unchanged.
      Date date = new Date();
      TraceLogger.mark("svzgxa0_1693364399090");
      TraceLogger.mark("cmxyxa0_1693364399090");
      return date;
   }

   public void printEchoAndLog() {
      System.out.println("dmzybf5 dmzybf5");
      TraceLogger.mark("uajnma0_1693364399090");
      TraceLogger.record("vtqzoc2_1693364399090");
   }

   public void printEchoLine() {
      System.out.println("eqeglh7 eqeglh7");
   }

   public void checkClockOrder() {
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("jusbij9 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("jusbij9 Time stood still!");
      } else {
         System.out.println("jusbij9 Ok, time still moving forward");
      }

   }

   public void checkClockSkew() {
      // Each comparison reads the clock again. A value lower than startMillis means the wall clock
      // was set back, and an equal one means the same millisecond.
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("laaeob1 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("laaeob1 Time stood still!");
      } else {
         System.out.println("laaeob1 Ok, time still moving forward");
      }

   }

   public Date createDateCopy() {
      return new Date();
   }

   public void printEchoBracketed() {
      // The same label is marked on both sides of the echo, so the printed line falls between the
      // two calls.
      TraceLogger.mark("amjmza0_1693364399090");
      System.out.println("pcsnuc2 pcsnuc2");
      TraceLogger.mark("amjmza0_1693364399090");
   }

   public Date createNowDate() {
      return new Date();
   }

   public Date createDateValue() {
      return new Date();
   }

   public void printRunningSum() {
      int sum = 0;

      // Step going from 0 to 8 yields the printed totals 0, 1, 3, 6, 10, 15, 21, 28, 36.
      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }
}
