/*
 * Prints a fixed series of tagged lines, a running sum and a clock comparison, and passes fixed
 * tags to TraceLogger, all from the constructor, which calls each method once in a set order. The
 * class keeps no fields, so the calls share nothing but that order, and the Date values built
 * along the way are not kept.
 */
package app.diagnostics6;

import app.trace.TraceLogger;

import java.util.Date;

public class ClockProbe {

    public ClockProbe() {
        issueTimestamp();
        printBanner();
        printNotice();
        currentDate();
        reportFailureAndFlush();
        printMarker();
        checkClockDirection();
        reportFailure();
        printRunningSum();
        currentTimestamp();
    }

    public void reportFailure() {
        try {
            System.out.println("croizh7 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Date currentTimestamp() {
        Date res = new Date();
        TraceLogger.record("zlctwb1_1693364399541");
        return res;
    }

    public void printRunningSum() {
        int sum = 0;
        // Prints nine partial sums, one per line: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date currentDate() {
        Date res = new Date();
        return res;
    }

    public void checkClockDirection() {
        long t1 = System.currentTimeMillis();

        // Each comparison reads the clock afresh. With t1 = 1000, a second read of 1000 fails this
        // test, and a third read of 1001 then fails the equality test, so the forward message
        // prints.
        if (System.currentTimeMillis() < t1) {
            System.out.println("ngqufg6 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == t1) {
                System.out.println("ngqufg6 Time stood still!");
            } else {
                System.out.println("ngqufg6 Ok, time still moving forward");
            }
        }
    }

    public void reportFailureAndFlush() {
        try {
            System.out.println("reqake4 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        TraceLogger.record("vniewb1_1693364399541");
        TraceLogger.mark("anyksa0_1693364399541");
    }

    public void printMarker() {
        System.out.println("soedcf5 soedcf5");
    }

    public Date issueTimestamp() {
        Date res = new Date();
        return res;
    }

    public void printBanner() {
        TraceLogger.mark("umksra0_1693364399541");
        System.out.println("xgmmfb1 xgmmfb1");
    }

    public void printNotice() {
        System.out.println("znfurc2 znfurc2");
    }
}
