/*
 * Runs a console self-test from the constructor, which calls ten public methods in a fixed order.
 * The steps print banners, running sums and clock-check results to standard output, and three of
 * them also pass fixed strings to TraceLogger. newDateNow returns a Date for the current moment.
 * No fields link the steps.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

import java.util.Date;

public class SelfTestZeta {

	public SelfTestZeta() {
		printRunningSumsB();
		newDateNow();
		checkClockAroundProbe();
		printBannerSimple();
		printRunningSums();
		checkClockAfterProbe();
		printBannerEchoB();
		checkClockSimple();
		printBannerEcho();
		printBannerEchoC();
	}

	public void printRunningSums() {
		int sum = 0;
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

	public void printBannerSimple() {
		System.out.println("fwgqed3 fwgqed3");
	}

	public void printRunningSumsB() {
		int sum = 0;
		// Each pass adds count before printing, so the output starts at 0 and ends at 36.
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

	public void checkClockSimple() {
		long timeOne = System.currentTimeMillis();
		// Each comparison takes a new clock reading.
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("kqtseh7 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("kqtseh7 Time stood still!");
		} else {
			System.out.println("kqtseh7 Ok, time still moving forward");
		}
	}

	public void checkClockAfterProbe() {
		// The trace call comes before the first clock reading.
		TraceLogger.record("ccbejc2_1693364399056");
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("lvalnf5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("lvalnf5 Time stood still!");
		} else {
			System.out.println("lvalnf5 Ok, time still moving forward");
		}
	}

	public void printBannerEcho() {
		System.out.println("qstuci8 qstuci8");
		// Called after the banner is printed.
		TraceLogger.mark("wfiwaa0_1693364399056");
	}

	public Date newDateNow() {
		Date now = new Date(); // timestamp
		return now;
	}

	public void printBannerEchoB() {
		System.out.println("wvnjfg6 wvnjfg6");
	}

	public void printBannerEchoC() {
		System.out.println("xvvvkj9 xvvvkj9");
	}

	public void checkClockAroundProbe() {
		// mark is called with one string before and after the check, so the check sits between the
		// two calls.
		TraceLogger.mark("hmfjta0_1693364399056");
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("ywggoc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("ywggoc2 Time stood still!");
		} else {
			System.out.println("ywggoc2 Ok, time still moving forward");
		}
		TraceLogger.mark("hmfjta0_1693364399056");
	}

}
