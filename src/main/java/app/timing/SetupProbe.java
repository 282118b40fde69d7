/*
 * Construction runs ten steps in a fixed order and keeps no state. Three of them print running
 * sums, two compare System.currentTimeMillis readings, and others print tagged lines. Three steps
 * return a new java.util.Date that the constructor discards. Of those, only tracedDate has an
 * effect beyond creating the object, namely its two TraceLogger calls.
 */
package app.timing;

import app.trace.TraceLogger;

public class SetupProbe {

	public SetupProbe() {
        checkClockTicks();
        printRunningSumSteps();
        printAckLine();
        signalLoadAndPrintSum();
        checkClockOrder();
        currentDate();
        tracedDate();
        printRunningSumPass();
        printBannerLine();
        nowDateStamp();
	}

	public java.util.Date currentDate() {
		java.util.Date myDate = new java.util.Date();
		return myDate;
	}

	public java.util.Date nowDateStamp() {
		java.util.Date setupDate = new java.util.Date();
		return setupDate;
	}

	public java.util.Date tracedDate() {
		// The Date is made before the two trace calls, so its time precedes them.
		java.util.Date tracedDate = new java.util.Date();
		TraceLogger.record("oqhgyd3_1693364399273");
		TraceLogger.mark("tyjqmc2_1693364399273");
		return tracedDate;
	}

	public void printAckLine() {
		// This prints a tagged "Failed" line. The catch handles only unchecked exceptions, because
		// PrintStream does not throw on write errors.
		try {
			System.out.println("uogyic2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printBannerLine() {
		System.out.println("fswiai8 fswiai8");
	}

	public void printRunningSumSteps() {
		int i;
		int sum = 0;
		for (i = 0; i < 9; i++)
		{
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void printRunningSumPass() {
		int i;
		int sum = 0;
		for (i = 0; i < 9; i++)
		{
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void checkClockTicks() {
		final long compareTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("piwrha0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("piwrha0 Time stood still!");
		} else {
			System.out.println("piwrha0 Ok, time still moving forward");
		}
	}

	public void signalLoadAndPrintSum() {
		TraceLogger.note("nuklkb1_1693364399273");
		TraceLogger.note("cmemeb1_1693364399273");
		int i;
		int sum = 0;
		// The two notes run first, and then nine sums from 0 to 36 are printed.
		for (i = 0; i < 9; i++)
		{
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void checkClockOrder() {
		final long compareTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("zwbpxe4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("zwbpxe4 Time stood still!");
		} else {
			System.out.println("zwbpxe4 Ok, time still moving forward");
		}
		// The mark follows whichever of the three messages was printed, so it runs exactly once
		// per call.
		TraceLogger.mark("sxczyc2_1693364399273");
	}

}
