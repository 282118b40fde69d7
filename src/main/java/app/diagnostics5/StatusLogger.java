/*
 * Prints a fixed run of console lines from its constructor: three "Failed" notices, three echo
 * lines, one nine-line running sum and one wall-clock verdict. It also creates two Dates, with
 * TraceLogger called in three methods. No fields are shared. The constructor's order sets the
 * sequence of output and TraceLogger calls.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class StatusLogger {
   public StatusLogger() {
      this.printFailureAndLog();
      this.createStampAndLog();
      this.printFailureEarly();
      this.printRunningSum();
      this.printEchoLineTwo();
      this.createDateValue();
      this.printFailureLater();
      this.checkClockFlow();
      this.printEchoLine();
      this.printEchoShort();
   }

   public void printRunningSum() {
      int sum = 0;

      // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36 as step goes from 0 to 8.
      for(int step = 0; step < 9; ++step) {
         sum += step;
         System.out.println("" + sum);
      }

   }

   public void printFailureAndLog() {
      // The same label is recorded before and after the notice; the catch keeps a print exception
      // from skipping the second record.
      TraceLogger.record("impsyc2_1693364399066");

      try {
         System.out.println("iiolwa0 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

      TraceLogger.record("impsyc2_1693364399066");
   }

   public void printEchoLine() {
      // Both TraceLogger calls come before the echo, so they have run before its line appears.
      TraceLogger.note("ewtevb1_1693364399066");
      TraceLogger.track("sowogd3_1693364399066");
      System.out.println("lkkkci8 lkkkci8");
   }

   public Date createDateValue() {
      return new Date();
   }

   public void printFailureEarly() {
      try {
         System.out.println("myfskc2 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public Date createStampAndLog() {
      // The Date is taken before the two record calls, so its time precedes them; it is returned
      // unchanged.
      Date date = new Date();
      TraceLogger.record("iylzxc2_1693364399066");
      TraceLogger.record("fibozc2_1693364399066");
      return date;
   }

   public void printFailureLater() {
      try {
         System.out.println("rooegg6 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void printEchoLineTwo() {
      System.out.println("uyrjle4 uyrjle4");
   }

   public void printEchoShort() {
      System.out.println("viqmtj9 viqmtj9");
   }

   public void checkClockFlow() {
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("xwufeh7 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("xwufeh7 Time stood still!");
      } else {
         System.out.println("xwufeh7 Ok, time still moving forward");
      }

   }
}
