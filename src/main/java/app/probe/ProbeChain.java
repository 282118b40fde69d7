/*
 * Runs ten probe methods in a fixed order on construction. These are two plain "Failed" lines, a
 * third followed by note and mark, a banner, four plain Date creations, one stamp followed by
 * track, and a clock-ordering check bracketed by matching track calls. No state is stored, so the
 * methods do not depend on each other's results.
 */
package app.probe;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeChain {

    public ProbeChain() {
        reportFailureA();
        printBannerA();
        currentDate();
        timestampLater();
        timestampNow();
        timestampEarlier();
        reportFailureMarked();
        checkClockMarked();
        reportFailureB();
        stampMarked();
    }

    public void reportFailureMarked() {
        try {
            System.out.println("aolvhg6 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // These calls sit after the try/catch, so they run after the message is printed, whichever
        // path the block takes.
        TraceLogger.note("gkdhwc2_1693364399550");
        TraceLogger.mark("eizzla0_1693364399550");
    }

    public Date stampMarked() {
        // The Date is taken before track runs, so it reflects the moment just before the logging
        // call.
        Date result = new Date();
        TraceLogger.track("chflfd3_1693364399550");
        return result;
    }

    public Date currentDate() {
        return new Date();
    }

    public void reportFailureA() {
        try {
            System.out.println("ndijqa0 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFailureB() {
        try {
            System.out.println("jngyqi8 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date timestampNow() {
        return new Date();
    }

    public Date timestampLater() {
        return new Date();
    }

    public void checkClockMarked() {
        // The same tag is passed to track before the first clock read and again after the printed
        // line, bracketing the whole check.
        TraceLogger.track("sodmfd3_1693364399550");
        // epoch is compared against two later reads, one in each test. The "stood still" branch
        // therefore needs the second read to be no earlier than epoch and the third read to equal
        // it.
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("sonwhh7 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("sonwhh7 Time stood still!");
        }
        else {
            System.out.println("sonwhh7 Ok, time still moving forward");
        }
        TraceLogger.track("sodmfd3_1693364399550");
    }

    public Date timestampEarlier() {
        return new Date();
    }

    public void printBannerA() {
        System.out.println("xnzmeb1 xnzmeb1");
    }

}
