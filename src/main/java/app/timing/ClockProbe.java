/*
 * Runs ten console, trace and Date steps when a ClockProbe is constructed, in the order fixed by
 * the constructor. Three kinds of step make up the class. Clock checks compare a stored
 * System.currentTimeMillis reading with later readings and print one of three verdicts under a
 * per-method tag. Marker steps pass tag strings to TraceLogger.trace or record and then print a
 * tag line. Date steps return a new Date. No state is shared between methods.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockProbe {
   /**
    * The Dates returned by currentDate, snapshotTime and stampTime are discarded, so those calls
    * only create and drop objects.
    */
   public ClockProbe() {
      this.checkClockOrder();
      this.currentDate();
      this.verifyMonotonicClock();
      this.reportProblem();
      this.reportFailure();
      this.snapshotTime();
      this.emitMarkers();
      this.printBanner();
      this.emitTrace();
      this.stampTime();
   }

   public void checkClockOrder() {
      // The same tag is recorded before and after the clock check, bracketing its printed verdict.
      TraceLogger.record("sydmuc2_1693364399256");
      long start = System.currentTimeMillis();
      // currentTimeMillis is wall-clock time and can step backwards if the system clock is
      // adjusted; that is the only way this first branch is taken.
      if (System.currentTimeMillis() < start) {
         System.out.println("etfeea0 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("etfeea0 Time stood still!");
      } else {
         System.out.println("etfeea0 Ok, time still moving forward");
      }

      TraceLogger.record("sydmuc2_1693364399256");
   }

   public void printBanner() {
      System.out.println("grdgqh7 grdgqh7");
   }

   public void emitMarkers() {
      // Both trace calls run before the tag line is printed.
      TraceLogger.trace("bsywxb1_1693364399256");
      TraceLogger.trace("mhdyyb1_1693364399256");
      System.out.println("ivtmhg6 ivtmhg6");
   }

   public void reportFailure() {
      // Any exception raised here is caught and its stack trace written to standard error, so the
      // constructor goes on to the next step.
      try {
         System.out.println("jjmwbe4 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public Date currentDate() {
      return new Date();
   }

   public void verifyMonotonicClock() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("kxzpqc2 Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("kxzpqc2 Time stood still!");
      } else {
         System.out.println("kxzpqc2 Ok, time still moving forward");
      }
   }

   public void reportProblem() {
      try {
         System.out.println("mfvbbd3 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void emitTrace() {
      TraceLogger.trace("hnvuhb1_1693364399256");
      TraceLogger.trace("ltrjub1_1693364399256");
      System.out.println("onfjei8 onfjei8");
   }

   public Date stampTime() {
      return new Date();
   }

   public Date snapshotTime() {
      return new Date();
   }
}
