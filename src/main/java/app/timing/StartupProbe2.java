/*
 * Construction runs ten steps in a fixed order and keeps no state. Four steps create a
 * java.util.Date that is discarded. Two of them, tracedDate and recordedDate, also call
 * TraceLogger. The other steps print tagged lines, a "Failed" notice, two running-sum series and
 * one clock comparison.
 */
package app.timing;

import app.trace.TraceLogger;

public class StartupProbe2 {

	public StartupProbe2() {
        printRunningTotal();
        tracedDate();
        printBannerLine();
        printSetupLine();
        nowDate();
        printFailureNotice();
        recordedDate();
        currentDate();
        compareClockTicks();
        printRunningSumSteps();
	}


    public java.util.Date currentDate() {
        java.util.Date myDate = new java.util.Date();
        return myDate;
    }

    public java.util.Date tracedDate() {
        // The Date is created before the trace call and returned unchanged.
        java.util.Date tracedDate = new java.util.Date();
        TraceLogger.trace("ysiwda0_1693364399279");
        return tracedDate;
    }

    public java.util.Date nowDate() {
        java.util.Date nowDate = new java.util.Date();
        return nowDate;
    }

    public void printBannerLine() {
        System.out.println("qqvkdc2 qqvkdc2");
        // The note and record run only after the banner line has been printed.
        TraceLogger.note("doxzqb1_1693364399279");
        TraceLogger.record("ibszyd3_1693364399279");
    }

    public void printRunningTotal() {
        int i;
        int sum = 0;
        // The total after each step is printed, for i = 0..8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
    }

    public void printSetupLine() {
        System.out.println("sejdfd3 sejdfd3");
    }

    public void printFailureNotice() {
        try {
            System.out.println("ugkjef5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void compareClockTicks() {
        final long compareTime = System.currentTimeMillis();
        // Each branch test reads the clock again. The first branch requires the wall clock to go
        // backwards, the second requires the third reading to match compareTime, and otherwise the
        // else runs.
        if (System.currentTimeMillis() < compareTime) {
            System.out.println("watwyi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == compareTime) {
            System.out.println("watwyi8 Time stood still!");
        } else {
            System.out.println("watwyi8 Ok, time still moving forward");
        }
    }

    public void printRunningSumSteps() {
        int i;
        int sum = 0;
        for (i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
    }

    public java.util.Date recordedDate() {
        java.util.Date recordedDate = new java.util.Date();
        TraceLogger.record("cpqqkd3_1693364399279");
        return recordedDate;
    }

}
