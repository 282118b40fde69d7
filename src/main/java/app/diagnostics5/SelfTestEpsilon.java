/*
 * Performs a console self-test from its constructor, which calls ten public methods in a fixed
 * sequence. The steps print banners, running sums, clock-check messages and failure notices to
 * standard output, and several pass fixed strings to TraceLogger. No fields are kept. The two
 * Date-returning steps each capture the current time when called.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

import java.util.Date;

public class SelfTestEpsilon {

	public SelfTestEpsilon() {
		printRunningSumsB();
		printBannerEcho();
		sendProbesAroundBanner();
		checkClockSimple();
		createTimestampAndProbe();
		newDateNow();
		printFailureNoticeB();
		printFailureNoticeA();
		checkClockAroundProbe();
		printRunningSums();
	}

	public void printFailureNoticeA() {
		try {
			System.out.println("bqycth7 Failed");
		} catch (Exception failEx) {
			failEx.printStackTrace();
		}
	}

	public void printRunningSums() {
		int sum = 0;
		// Prints the cumulative totals of 0 through 8, ending at 36.
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

	public void printRunningSumsB() {
		int sum = 0;
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

	public void printFailureNoticeB() {
		try {
			System.out.println("jmfjug6 Failed");
		} catch (Exception failEx) {
			failEx.printStackTrace();
		}
	}

	public void checkClockSimple() {
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("lxelyd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("lxelyd3 Time stood still!");
		} else {
			System.out.println("lxelyd3 Ok, time still moving forward");
		}
	}

	public Date createTimestampAndProbe() {
		Date now = new Date(); // timestamp
		// The Date is created before the trace call, so its time is taken first.
		TraceLogger.note("ofbmdb1_1693364399055");
		return now;
	}

	public void sendProbesAroundBanner() {
		// track is called with the same string on both sides of the banner.
		TraceLogger.track("fehmfd3_1693364399055");
		System.out.println("tfhsvc2 tfhsvc2");
		TraceLogger.track("fehmfd3_1693364399055");
	}

	public void printBannerEcho() {
		System.out.println("txwpwb1 txwpwb1");
	}

	public void checkClockAroundProbe() {
		TraceLogger.mark("gekura0_1693364399055");
		long timeOne = System.currentTimeMillis();
		// Each comparison reads the clock again, so the choice between the still and forward
		// outcomes rests on the third reading, not the second.
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("yducyi8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("yducyi8 Time stood still!");
		} else {
			System.out.println("yducyi8 Ok, time still moving forward");
		}
		TraceLogger.mark("gekura0_1693364399055");
	}

	public Date newDateNow() {
		Date now = new Date(); // timestamp
		return now;
	}

}
