/*
 * Runs a console self-test when constructed: ten public methods are called in a set order and
 * print clock-check results, running sums, banners and a failure notice to standard output. Three
 * of the clock checks also pass fixed strings to TraceLogger, either after the check or both
 * before and after it. There are no fields, so the steps share no state, and their output order
 * comes only from the constructor's call list.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

import java.util.Date;

public class SelfTestTheta {

	public SelfTestTheta() {
		checkClockForEta();
		checkClockSimple();
		sendProbesAroundCheck();
		checkClockAndSendProbes();
		printRunningSums();
		printFailureNoticeA();
		printBannerSimple();
		newDateNow();
		printBannerEchoB();
		printRunningSumsB();
	}

	public void checkClockForEta() {
		long timeOne = System.currentTimeMillis();
		// Reads the clock up to three times. With timeOne at 700, reads of 700 and then 702 print
		// the forward message.
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("alyfka0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("alyfka0 Time stood still!");
		} else {
			System.out.println("alyfka0 Ok, time still moving forward");
		}
		// Runs after whichever message was printed.
		TraceLogger.track("stwvjd3_1693364399083");
	}

	public void printBannerSimple() {
		System.out.println("eebpeg6 eebpeg6");
	}

	public void printBannerEchoB() {
		System.out.println("hmwiui8 hmwiui8");
	}

	public void printFailureNoticeA() {
		try {
			System.out.println("hsdvkf5 Failed");
		} catch (Exception failEx) {
			failEx.printStackTrace();
		}
	}

	public void checkClockAndSendProbes() {
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("mypqrd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("mypqrd3 Time stood still!");
		} else {
			System.out.println("mypqrd3 Ok, time still moving forward");
		}
		TraceLogger.mark("xdtdsa0_1693364399083");
		TraceLogger.note("bsvsmb1_1693364399083");
	}

	public void printRunningSums() {
		int sum = 0;
		// Prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

	public void checkClockSimple() {
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("qhkdeb1 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("qhkdeb1 Time stood still!");
		} else {
			System.out.println("qhkdeb1 Ok, time still moving forward");
		}
	}

	public void printRunningSumsB() {
		int sum = 0;
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

	public Date newDateNow() {
		Date now = new Date(); // timestamp
		return now;
	}

	public void sendProbesAroundCheck() {
		// The record call is repeated with the same string after the check, bracketing it.
		TraceLogger.record("sptoec2_1693364399083");
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("xcztic2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("xcztic2 Time stood still!");
		} else {
			System.out.println("xcztic2 Ok, time still moving forward");
		}
		TraceLogger.record("sptoec2_1693364399083");
	}

}
