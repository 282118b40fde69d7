/*
 * Prints a banner, four status lines, a running sum and two clock-ordering checks on construction,
 * and builds one Date. The constructor calls each method once in a fixed order, which is the order
 * of console output. There are no fields, so methods pass nothing between them. Trace calls are
 * placed before or after specific prints, and one event label appears on both sides of the Date
 * creation.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class StartupProbe {
    public StartupProbe() {
        // The Date-building step runs first, so its two events are the earliest trace calls.
        this.currentDate();
        this.printBanner();
        this.printStatusThree();
        this.checkClockOrder();
        this.printTracedStatus();
        this.printStatusFour();
        this.printRunningSum();
        this.checkClockDirection();
        this.printStatusTwo();
        this.printStatusOne();
    }

    public Date currentDate() {
        // The same event label is issued before and after the Date is built, enclosing its
        // creation.
        TraceLogger.event("hkxyrb1_1693364399315");
        Date aDate = new Date();
        TraceLogger.event("hkxyrb1_1693364399315");
        return aDate;
    }

    public void printBanner() {
        System.out.println("jlvxdb1 jlvxdb1");
    }

    public void printStatusOne() {
        try {
            System.out.println("niauhj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printStatusTwo() {
        try {
            System.out.println("oluffi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printStatusThree() {
        try {
            System.out.println("qqhnpc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both tags run only after the status line has been printed.
        TraceLogger.tag("tilbrd3_1693364399315");
        TraceLogger.tag("xfjbad3_1693364399315");
    }

    public void printTracedStatus() {
        // Event then checkpoint, both before the status line.
        TraceLogger.event("iywgob1_1693364399315");
        TraceLogger.checkpoint("depadc2_1693364399315");
        try {
            System.out.println("piyhfe4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printStatusFour() {
        try {
            System.out.println("xrfbqf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockOrder() {
        // Each test compares now with a new reading, so the branches see different instants.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("qegpwd3 Time travelling, woo hoo!");
        } else {

            if (System.currentTimeMillis() == now) {
                System.out.println("qegpwd3 Time stood still!");
            } else {
                System.out.println("qegpwd3 Ok, time still moving forward");
            }
        }
    }

    public void checkClockDirection() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("gqfmuh7 Time travelling, woo hoo!");
        } else {

            if (System.currentTimeMillis() == now) {
                System.out.println("gqfmuh7 Time stood still!");
            } else {
                System.out.println("gqfmuh7 Ok, time still moving forward");
            }
        }
    }

    public void printRunningSum() {
        int sum = 0;
        // Nine passes for i = 0 to 8 print the running totals, the last being 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println ("" + sum);
        }
    }
}
