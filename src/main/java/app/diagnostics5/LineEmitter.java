/*
 * Prints a fixed set of console lines from its constructor: four "Failed" notices, four echo lines
 * and one nine-line running sum, plus a Date creation, with TraceLogger calls placed around some
 * steps. The class has no fields. The constructor's order alone decides the sequence of output and
 * TraceLogger calls.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class LineEmitter {
   public LineEmitter() {
      this.printFailureBeta();
      this.printFailureAndLog();
      this.createDateValue();
      this.printFailureLater();
      this.printFailureBoth();
      this.printSumTotals();
      this.printEchoShort();
      this.printEchoLine();
      this.printEchoLineTwo();
      this.logAndEcho();
   }

   public void printFailureAndLog() {
      TraceLogger.record("nmgwvc2_1693364399063");
      TraceLogger.note("cdqtob1_1693364399063");

      try {
         System.out.println("ctgwpb1 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void printEchoShort() {
      System.out.println("gwehng6 gwehng6");
   }

   public void printEchoLineTwo() {
      System.out.println("heqhhi8 heqhhi8");
   }

   /**
    * The same label goes to TraceLogger.record before and after the notice, and the catch keeps a
    * print exception from skipping the second call.
    */
   public void printFailureBoth() {
      TraceLogger.record("cuursc2_1693364399063");

      try {
         System.out.println("iblpoe4 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

      TraceLogger.record("cuursc2_1693364399063");
   }

   public void printFailureBeta() {
      try {
         System.out.println("jnkzsa0 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void printSumTotals() {
      int sum = 0;

      // Nine passes, with step going from 0 to 8, print the partial sums 0, 1, 3, 6, 10, 15, 21,
      // 28, 36.
      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public void printFailureLater() {
      try {
         System.out.println("tdodvd3 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void logAndEcho() {
      // TraceLogger.track is called first, so it has run by the time the closing echo line is
      // printed.
      TraceLogger.track("yylijd3_1693364399063");
      System.out.println("uzklkj9 uzklkj9");
   }

   public Date createDateValue() {
      return new Date();
   }

   public void printEchoLine() {
      System.out.println("yvoyih7 yvoyih7");
   }
}
