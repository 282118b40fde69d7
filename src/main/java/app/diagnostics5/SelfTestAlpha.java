/*
 * Runs a console self-test as a side effect of construction: the constructor calls ten public
 * methods in a set order. Each method prints tagged lines to standard output, and some also pass
 * fixed strings to TraceLogger. The class has no fields, so the methods share no state and can
 * also be called one at a time in any order. Output order follows the constructor's call list, not
 * the order the methods are declared in.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

public class SelfTestAlpha {

	/**
	 * Every step runs synchronously, so constructing an instance prints the whole sequence before
	 * new returns.
	 */
	public SelfTestAlpha() {
		printPrimaryBanner();
		checkClockAndSendProbes();
		checkClockAroundProbe();
		checkClockWithProbe();
		printFailureNoticeA();
		printFailureNoticeB();
		printSecondaryBanner();
		checkClockMonotonic();
		printRunningSums();
		checkClockSimple();
	}

	public void checkClockMonotonic() {
		// Each branch test takes its own fresh clock reading. With timeOne at 500, a second read
		// of 500 skips the first branch, and a third read of 501 then prints the forward message
		// rather than the still one.
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("artqmh7 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("artqmh7 Time stood still!");
		} else {
			System.out.println("artqmh7 Ok, time still moving forward");
		}
	}

	public void checkClockWithProbe() {
		TraceLogger.record("mzhzpc2_1693364399092");
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("ddhuxd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("ddhuxd3 Time stood still!");
		} else {
			System.out.println("ddhuxd3 Ok, time still moving forward");
		}
	}

	public void checkClockAndSendProbes() {
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("dpqcfb1 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("dpqcfb1 Time stood still!");
		} else {
			System.out.println("dpqcfb1 Ok, time still moving forward");
		}
		// These trace calls run only after one of the three messages has printed.
		TraceLogger.track("dkkapd3_1693364399092");
		TraceLogger.record("xgbpuc2_1693364399092");
	}

	public void printSecondaryBanner() {
		System.out.println("eehdyg6 eehdyg6");
	}

	public void printPrimaryBanner() {
		System.out.println("ekldea0 ekldea0");
	}

	public void printFailureNoticeA() {
		try {
			System.out.println("fpkfne4 Failed");
		} catch (Exception failEx) {
			failEx.printStackTrace();
		}
	}

	public void checkClockAroundProbe() {
		TraceLogger.mark("xfdsia0_1693364399092");
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("jscojc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("jscojc2 Time stood still!");
		} else {
			System.out.println("jscojc2 Ok, time still moving forward");
		}
		TraceLogger.mark("xfdsia0_1693364399092");
	}

	public void printFailureNoticeB() {
		try {
			System.out.println("tcleyf5 Failed");
		} catch (Exception failEx) {
			failEx.printStackTrace();
		}
	}

	public void checkClockSimple() {
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("ukmkmj9 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("ukmkmj9 Time stood still!");
		} else {
			System.out.println("ukmkmj9 Ok, time still moving forward");
		}
	}

	public void printRunningSums() {
		int sum = 0;
		// Prints the running totals 0, 1, 3, 6, 10, 15, 21, 28, 36, one per line, since count goes
		// 0 through 8.
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

}
