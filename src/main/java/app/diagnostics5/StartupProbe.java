/*
 * Runs a fixed sequence of startup checks from its constructor: four "Failed" notices, two
 * wall-clock verdicts and four Date creations, with TraceLogger mark, note or record called in
 * three of the methods. There are no fields and each method stands alone. The constructor's order
 * fixes when each printed line and TraceLogger call happens.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class StartupProbe {
   /**
    * The first printed line comes from checkClock, since the Date creation before it prints
    * nothing.
    */
   public StartupProbe() {
      this.createCurrentDate();
      this.checkClock();
      this.printFailureNotice();
      this.createTimestamp();
      this.printFailureAndFlush();
      this.createNowDate();
      this.checkClockDrift();
      this.printFailureAfterSync();
      this.printFailureMessage();
      this.createDateStamp();
   }

   public void printFailureMessage() {
      try {
         System.out.println("dminli8 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void printFailureNotice() {
      try {
         System.out.println("eipgcc2 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void checkClock() {
      TraceLogger.mark("ofllta0_1693364399035");
      TraceLogger.mark("tfvtva0_1693364399035");
      // startMillis is taken after both TraceLogger calls, so their duration stays outside the
      // comparison; a lower later reading means the wall clock was set back.
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("ezkvbb1 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("ezkvbb1 Time stood still!");
      } else {
         System.out.println("ezkvbb1 Ok, time still moving forward");
      }

   }

   public Date createTimestamp() {
      return new Date();
   }

   public Date createDateStamp() {
      return new Date();
   }

   public Date createCurrentDate() {
      return new Date();
   }

   public void printFailureAfterSync() {
      // The note is made before printing, so it happens whatever the print does.
      TraceLogger.note("htbxnb1_1693364399035");

      try {
         System.out.println("scaukh7 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void checkClockDrift() {
      long startMillis = System.currentTimeMillis();
      if(System.currentTimeMillis() < startMillis) {
         System.out.println("tltpfg6 Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == startMillis) {
         System.out.println("tltpfg6 Time stood still!");
      } else {
         System.out.println("tltpfg6 Ok, time still moving forward");
      }

   }

   public void printFailureAndFlush() {
      try {
         System.out.println("vwgcbe4 Failed");
      } catch (Exception e) {
         e.printStackTrace();
      }

      // record runs after the try, so a print exception caught above still lets it run.
      TraceLogger.record("efwlyc2_1693364399035");
   }

   public Date createNowDate() {
      return new Date();
   }
}
