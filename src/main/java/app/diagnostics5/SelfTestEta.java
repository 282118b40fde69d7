/*
 * Runs a console self-test during construction, calling ten public methods in the order the
 * constructor lists. The steps write clock-check results, banners, a failure notice and running
 * sums to standard output. Three of them also pass fixed strings to TraceLogger. There are no
 * fields, so the steps share nothing and each may be called alone.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

import java.util.Date;

public class SelfTestEta {

	public SelfTestEta() {
		sendProbesAndFailureNotice();
		newDateNow();
		checkClockSimpleC();
		checkClockSimpleD();
		checkClockSimple();
		printRunningSums();
		printBannerEchoB();
		printBannerSimple();
		printBannerAndProbe();
		checkClockSimpleB();
	}

	public Date newDateNow() {
		Date now = new Date(); // timestamp
		return now;
	}

	public void printBannerSimple() {
		System.out.println("ehziph7 ehziph7");
	}

	public void printBannerEchoB() {
		System.out.println("guhnwg6 guhnwg6");
	}

	public void sendProbesAndFailureNotice() {
		// Both trace calls happen before the notice prints.
		TraceLogger.record("bgkimc2_1693364399058");
		TraceLogger.note("mezqfb1_1693364399058");
		try {
			System.out.println("hjacga0 Failed");
		} catch (Exception failEx) {
			failEx.printStackTrace();
		}
	}

	public void checkClockSimple() {
		long timeOne = System.currentTimeMillis();
		// For example, with timeOne at 100, a next read of 100 skips the first branch. A third
		// read of 100 then prints the still message, and a third read of 101 prints the forward
		// one.
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("hnkwae4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("hnkwae4 Time stood still!");
		} else {
			System.out.println("hnkwae4 Ok, time still moving forward");
		}
	}

	public void printRunningSums() {
		int sum = 0;
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
		// Runs after all nine lines have printed, the last of which is 36.
		TraceLogger.note("bleurb1_1693364399058");
	}

	public void printBannerAndProbe() {
		System.out.println("midzmi8 midzmi8");
		// The banner prints before this trace call.
		TraceLogger.mark("ixmwta0_1693364399058");
	}

	public void checkClockSimpleB() {
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("qzqtyj9 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("qzqtyj9 Time stood still!");
		} else {
			System.out.println("qzqtyj9 Ok, time still moving forward");
		}
	}

	public void checkClockSimpleC() {
		long timeOne = System.currentTimeMillis();
		// This is the same three-way check as the other clock methods, differing only in its tag.
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("trejjc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("trejjc2 Time stood still!");
		} else {
			System.out.println("trejjc2 Ok, time still moving forward");
		}
	}

	public void checkClockSimpleD() {
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("uxqbjd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("uxqbjd3 Time stood still!");
		} else {
			System.out.println("uxqbjd3 Ok, time still moving forward");
		}
	}

}
