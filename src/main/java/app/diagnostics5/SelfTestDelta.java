/*
 * Runs a console self-test when constructed: the constructor calls ten public methods in a fixed
 * order. The steps print running sums, clock-check messages, banners and failure notices, and some
 * also hand fixed strings to TraceLogger. There are no fields, so no step depends on another's
 * state. newDateNow is the only method that returns a value, a Date holding the current time.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

import java.util.Date;

public class SelfTestDelta {

	public SelfTestDelta() {
		printRunningSums();
		checkClockSimple();
		checkClockSimpleC();
		checkClockAfterProbe();
		printFailureNoticeA();
		printBannerEcho();
		printFailureNoticeB();
		sendProbesAroundBanner();
		checkClockSimpleB();
		newDateNow();
	}

	public void checkClockSimple() {
		long timeOne = System.currentTimeMillis();
		// With timeOne at 2000, a second reading of 1999 prints the travelling line. Otherwise a
		// third reading decides between still (2000) and forward (anything later).
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("cyxkeb1 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("cyxkeb1 Time stood still!");
		} else {
			System.out.println("cyxkeb1 Ok, time still moving forward");
		}
	}

	public void printFailureNoticeA() {
		try {
			System.out.println("imdrne4 Failed");
		} catch (Exception failEx) {
			failEx.printStackTrace();
		}
	}

	public void printBannerEcho() {
		System.out.println("kzpkif5 kzpkif5");
	}

	public Date newDateNow() {
		Date now = new Date(); // timestamp
		return now;
	}

	public void sendProbesAroundBanner() {
		// The banner line is printed between two calls with the same string.
		TraceLogger.record("yqgjac2_1693364399075");
		System.out.println("oekkfh7 oekkfh7");
		TraceLogger.record("yqgjac2_1693364399075");
	}

	public void checkClockSimpleB() {
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("qdwjli8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("qdwjli8 Time stood still!");
		} else {
			System.out.println("qdwjli8 Ok, time still moving forward");
		}
	}

	public void checkClockAfterProbe() {
		TraceLogger.mark("ovvwta0_1693364399075");
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("qojipd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("qojipd3 Time stood still!");
		} else {
			System.out.println("qojipd3 Ok, time still moving forward");
		}
	}

	public void checkClockSimpleC() {
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("unknuc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("unknuc2 Time stood still!");
		} else {
			System.out.println("unknuc2 Ok, time still moving forward");
		}
	}

	public void printRunningSums() {
		int sum = 0;
		// Nine iterations with count 0 to 8 print 0, 1, 3, 6, 10, 15, 21, 28, 36, leaving sum at
		// 36.
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

	public void printFailureNoticeB() {
		try {
			System.out.println("xptmcg6 Failed");
		} catch (Exception failEx) {
			failEx.printStackTrace();
		}
		// These trace calls follow the notice, so they run after it is printed.
		TraceLogger.record("gikhuc2_1693364399075");
		TraceLogger.mark("qghgba0_1693364399075");
	}

}
