/*
 * Prints a fixed series of console lines from its constructor: three echo lines, three "Failed"
 * notices and one wall-clock verdict, plus three Date creations, with TraceLogger calls placed
 * around some steps. Nothing is stored in fields. The constructor's call order alone sets the
 * order of output and of the TraceLogger calls.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class FailureReporter {
   public FailureReporter() {
      this.createStampAndLog();
      this.createNowDate();
      this.createDateValue();
      this.printEchoLine();
      this.printFailureBeta();
      this.printEchoShort();
      this.printFailureNotice();
      this.printEchoAndLog();
      this.printFailureAfterSync();
      this.checkClockState();
   }

   public Date createDateValue() {
      return new Date();
   }

   public void printFailureNotice() {
      try {
         System.out.println("iawekg6 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void printEchoLine() {
      System.out.println("kclaid3 kclaid3");
   }

   /**
    * Calls TraceLogger.mark with the same label on each side of creating the Date, so the Date is
    * taken between the two calls; it is returned as built.
    */
   public Date createStampAndLog() {
      TraceLogger.mark("mzapwa0_1693364399076");
      Date date = new Date();
      TraceLogger.mark("mzapwa0_1693364399076");
      return date;
   }

   public void printEchoAndLog() {
      TraceLogger.mark("azhhma0_1693364399076");
      TraceLogger.mark("ykgmea0_1693364399076");
      System.out.println("nqgkdh7 nqgkdh7");
   }

   public void printEchoShort() {
      System.out.println("nxrbhf5 nxrbhf5");
   }

   public void printFailureBeta() {
      try {
         System.out.println("ogowge4 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Both TraceLogger calls finish before the notice is printed, so a failure while printing
    * cannot skip them.
    */
   public void printFailureAfterSync() {
      TraceLogger.note("mhofxb1_1693364399076");
      TraceLogger.track("zgvjqd3_1693364399076");

      try {
         System.out.println("orsoli8 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void checkClockState() {
      // Each comparison takes a fresh clock reading. Only a wall clock that was set back yields
      // the first branch, and a reading in the same millisecond yields the second.
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("rvgufj9 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("rvgufj9 Time stood still!");
      } else {
         System.out.println("rvgufj9 Ok, time still moving forward");
      }

   }

   public Date createNowDate() {
      return new Date();
   }
}
