/*
 * Runs a series of console diagnostics on construction: four Date creations, two clock checks and
 * four "Failed" lines, with fixed TraceLogger tags inside some of them. Nothing is stored between
 * calls, so each method stands alone and the constructor fixes only the order of output.
 */
package app.probe;

import java.util.Date;

import app.trace.TraceLogger;

public class TimingReporterB {

    /**
     * Runs each of the ten methods once in this order.
     */
    public TimingReporterB() {
        currentDate();
        logClockB();
        currentDateThird();
        currentDateFourth();
        logClockA();
        reportFailureSecond();
        reportFailureThird();
        reportFailure();
        reportFailureFourth();
        currentDateSecond();
    }

    public Date currentDate() {
        Date now = new Date();
        return now;
    }

    public Date currentDateSecond() {
        Date now = new Date();
        return now;
    }

    public void reportFailure() {
        try {
            System.out.println("dbanbh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void reportFailureSecond() {
        try {
            System.out.println("dvrzof5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void reportFailureThird() {
        try {
            System.out.println("ekufwg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public Date currentDateThird() {
        Date now = new Date();
        // The tag is logged after the Date is created, so the returned time precedes the log call.
        TraceLogger.log("ympokb1_1693364399597");
        return now;
    }

    public void reportFailureFourth() {
        try {
            System.out.println("pfkepi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    public void logClockA() {
        // The same tag is marked before the clock is read and again after the message prints.
        TraceLogger.mark("lisfja0_1693364399597");
       // Later readings are compared with this one: smaller prints time travelling, equal prints
       // stood still, larger prints moving forward; the equality test reads the clock again.
       long time = System.currentTimeMillis();
       if (System.currentTimeMillis() < time) {
           System.out.println("pjripe4 Time travelling, woo hoo!");
       } else {
           if (System.currentTimeMillis() == time) {
               System.out.println("pjripe4 Time stood still!");
           } else {
               System.out.println("pjripe4 Ok, time still moving forward");
           }
       }
        TraceLogger.mark("lisfja0_1693364399597");
    }

    public Date currentDateFourth() {
        // Both tags are sent before the Date is made, so the returned time is taken after them.
        TraceLogger.trace("fgxqdd3_1693364399597");
        TraceLogger.count("mmbhzc2_1693364399597");
        Date now = new Date();
        return now;
    }

    public void logClockB() {
       // Same three-way comparison as logClockA, but with no tags.
       long time = System.currentTimeMillis();
       if (System.currentTimeMillis() < time) {
           System.out.println("stnpzb1 Time travelling, woo hoo!");
       } else {
           if (System.currentTimeMillis() == time) {
               System.out.println("stnpzb1 Time stood still!");
           } else {
               System.out.println("stnpzb1 Ok, time still moving forward");
           }
       }

    }



}
