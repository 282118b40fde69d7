/*
 * Runs ten probes on construction. These are a banner, three clock-ordering checks, and two
 * "Failed" lines. They also include three Date stamps that each call TraceLogger twice, plus one
 * bare Date. The stamps differ in order: stampWindow and stampMarked log before building their
 * Date, while stampMarkedCopy builds its Date first. Nothing is stored between calls, so each
 * method runs independently.
 */
package app.probe;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeSuite {

    /**
     * The clock checks run A, C, and B, with B as the final call.
     */
    public ProbeSuite() {
        printBannerA();
        checkClockA();
        checkClockC();
        stampMarked();
        stampWindow();
        reportFailureA();
        stampMarkedCopy();
        reportFailureB();
        currentDate();
        checkClockB();
    }

    public Date stampWindow() {
        // mark and record both run before the Date is created, so the returned time follows both
        // calls.
        TraceLogger.mark("hpdpga0_1693364399597");
        TraceLogger.record("qrzsob1_1693364399597");
        return new Date();
    }

    public void reportFailureA() {
        try {
            System.out.println("bsrfef5 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockA() {
        // epoch is the first read, and the < and == tests each read the clock again. With epoch
        // 2000, a second read of 2001 and a third read of 2000 would print "stood still".
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("gapjeb1 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("gapjeb1 Time stood still!");
        }
        else {
            System.out.println("gapjeb1 Ok, time still moving forward");
        }

    }

    public void reportFailureB() {
        try {
            System.out.println("gvtwyh7 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public Date stampMarked() {
        // record then track run before the Date, so the returned time reflects the moment after
        // both calls.
        TraceLogger.record("guxeub1_1693364399597");
        TraceLogger.track("dduuzd3_1693364399597");
        return new Date();
    }

    public Date stampMarkedCopy() {
        // The Date is taken before record and track, the reverse of stampMarked.
        Date result = new Date();
        TraceLogger.record("hayfmb1_1693364399597");
        TraceLogger.track("oqlnod3_1693364399597");
        return result;
    }

    public void checkClockB() {
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("vtabxj9 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("vtabxj9 Time stood still!");
        }
        else {
            System.out.println("vtabxj9 Ok, time still moving forward");
        }

    }

    public void printBannerA() {
        // Prints its tag twice, separated by one space.
        System.out.println("xanaza0 xanaza0");
    }

    public void checkClockC() {
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("zyencc2 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("zyencc2 Time stood still!");
        }
        else {
            System.out.println("zyencc2 Ok, time still moving forward");
        }

    }

}
