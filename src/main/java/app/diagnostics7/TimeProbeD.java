/*
 * Makes ten calls from its constructor: two clock comparisons, one failure line, one running-sum
 * loop and six methods that each create a Date. Of those six, only recordTimestamp does anything
 * besides create the Date: it makes a TraceLogger call afterwards. The constructor keeps none of
 * the returned Dates.
 */
package app.diagnostics7;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeD {

    public TimeProbeD() {
        checkClockOrder();
        currentTimestamp();
        bootTimestamp();
        currentDate();
        reportFailure();
        checkClockDrift();
        nowTimestamp();
        recordTimestamp();
        printRunningSumFirst();
        lastTimestamp();
    }

    public Date currentDate() {
        return new Date();
    }

    public Date recordTimestamp() {
        // The Date is taken before the record call, so it reflects the time ahead of that call.
        final Date date = new Date();
        TraceLogger.record("vjsanc2_1693364399143");
        return date;
    }

    public Date currentTimestamp() {
        return new Date();
    }

    public Date nowTimestamp() {
        return new Date();
    }

    public void printRunningSumFirst() {
        // Both track calls come before the loop, which then prints the nine sums from 0 through
        // 36.
        TraceLogger.track("bzsfad3_1693364399143");
        TraceLogger.track("zpwemd3_1693364399143");
        int sum;
        sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public Date bootTimestamp() {
        return new Date();
    }

    public void checkClockOrder() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("lqsrua0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("lqsrua0 Time stood still!");
        } else {
            System.out.println("lqsrua0 Ok, time still moving forward");
        }
    }

    public void reportFailure() {
        try {
            System.out.println("nkqete4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date lastTimestamp() {
        return new Date();
    }

    public void checkClockDrift() {
        // The two note calls run before currentTime is read, so the time they take does not fall
        // between the clock readings compared below.
        TraceLogger.note("rmpbhb1_1693364399143");
        TraceLogger.note("jykiyb1_1693364399143");
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("xkehif5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("xkehif5 Time stood still!");
        } else {
            System.out.println("xkehif5 Ok, time still moving forward");
        }
    }

}
