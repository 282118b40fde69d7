/*
 * Runs a fixed sequence of console prints and clock readings when it is constructed: five
 * identical running-sum loops, a banner, a clock-order check and a failure line, with TraceLogger
 * calls mixed in. The class has no fields, so each method depends only on the clock and on
 * standard output. The constructor drops the Dates returned by startMark and currentDate.
 */
package app.diagnostics7;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeA {

    /**
     * The order of these calls sets the order of the output lines. The five sums print in the
     * order fifth, second, third, first, fourth, and each prints nine lines.
     */
    public TimeProbeA() {
        startMark();
        currentDate();
        printRunningSumFifth();
        printRunningSumSecond();
        printRunningSumThird();
        printRunningSumFirst();
        printBanner();
        checkClockOrder();
        printRunningSumFourth();
        reportFailure();
    }

    public Date startMark() {
        TraceLogger.note("wpxxyb1_1693364399157");
        TraceLogger.mark("gjqpoa0_1693364399157");
        return new Date();
    }

    public void printBanner() {
        System.out.println("caoqsg6 caoqsg6");
    }

    public void checkClockOrder() {
        long currentTime = System.currentTimeMillis();
        // Each test reads the clock again, so the equality branch compares a third reading with
        // the first one, not with the reading just tested.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("cifxqh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("cifxqh7 Time stood still!");
        } else {
            System.out.println("cifxqh7 Ok, time still moving forward");
        }
    }

    public void reportFailure() {
        try {
            System.out.println("epitxj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningSumFirst() {
        int sum;
        sum = 0;
        // i runs from 0 to 8, so the printed sums are 0, 1, 3, 6, 10, 15, 21, 28 and 36.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void printRunningSumSecond() {
        int sum;
        sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void printRunningSumThird() {
        int sum;
        sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void printRunningSumFourth() {
        int sum;
        sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
        TraceLogger.mark("vppura0_1693364399157");
        TraceLogger.note("rxjozb1_1693364399157");
    }

    public Date currentDate() {
        return new Date();
    }

    public void printRunningSumFifth() {
        int sum;
        sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
        TraceLogger.track("cpvgod3_1693364399157");
        TraceLogger.track("hwlmwd3_1693364399157");
    }

}
