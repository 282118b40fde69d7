/*
 * Prints two banners, two failure lines, a clock comparison and one running-sum loop, and creates
 * four Dates, in the order the constructor sets. recordTimestamp, recordDoubleMark and
 * nowTimestamp make TraceLogger calls around their Date. Nothing is stored between calls, and the
 * constructor ignores every returned Date.
 */
package app.diagnostics7;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeF {

    public TimeProbeF() {
        currentTimestamp();
        printBanner();
        reportFailure();
        recordDoubleMark();
        recordTimestamp();
        nowTimestamp();
        checkClockOrder();
        printRunningSumFirst();
        printSecondBanner();
        reportFailureAgain();
    }

    public Date recordTimestamp() {
        final Date date = new Date();
        TraceLogger.record("buobmc2_1693364399150");
        TraceLogger.note("ubujxb1_1693364399150");
        return date;
    }

    public void reportFailure() {
        try {
            System.out.println("jxjrsc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date recordDoubleMark() {
        // The same track call is made on both sides of creating the Date, so the Date is taken
        // between the two calls.
        TraceLogger.track("jrcwmd3_1693364399150");
        final Date date = new Date();
        TraceLogger.track("jrcwmd3_1693364399150");
        return date;
    }

    public void checkClockOrder() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("nrrlbg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("nrrlbg6 Time stood still!");
        } else {
            System.out.println("nrrlbg6 Ok, time still moving forward");
        }
    }

    public void reportFailureAgain() {
        try {
            System.out.println("tdkkcj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBanner() {
        System.out.println("uucehb1 uucehb1");
    }

    public void printRunningSumFirst() {
        int sum;
        sum = 0;
        // Prints nine lines, the running totals 0, 1, 3, 6, 10, 15, 21, 28 and 36.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void printSecondBanner() {
        System.out.println("wrwvhi8 wrwvhi8");
    }

    public Date currentTimestamp() {
        return new Date();
    }

    public Date nowTimestamp() {
        // Unlike recordTimestamp and recordDoubleMark, this method makes both trace calls before
        // the Date is created.
        TraceLogger.record("hfofjc2_1693364399150");
        TraceLogger.track("pdscvd3_1693364399150");
        return new Date();
    }

}
