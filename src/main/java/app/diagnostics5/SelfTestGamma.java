/*
 * Runs a console self-test from its constructor by calling ten public methods in sequence. The
 * steps print a banner, running sums, clock-check results and two failure notices. Four methods
 * return a Date for the current time, and two of those also call TraceLogger. No fields are shared
 * between steps.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

import java.util.Date;

public class SelfTestGamma {

	public SelfTestGamma() {
		printBannerEcho();
		newDateNow();
		printRunningSums();
		checkClockAndSendProbes();
		newDateNowB();
		checkClockSimple();
		createTimestampAndSendProbe();
		printFailureNoticeA();
		printFailureNoticeB();
		createTimestampAndProbe();
	}

	public Date createTimestampAndProbe() {
		Date now = new Date(); // timestamp
		// The Date is built before the trace call, so it holds the earlier moment.
		TraceLogger.track("mvjssd3_1693364399082");
		return now;
	}

	public Date createTimestampAndSendProbe() {
		Date now = new Date(); // timestamp
		TraceLogger.record("jtoyuc2_1693364399082");
		return now;
	}

	public void checkClockAndSendProbes() {
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("gexhgd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("gexhgd3 Time stood still!");
		} else {
			System.out.println("gexhgd3 Ok, time still moving forward");
		}
		// These run after the clock message, whichever branch printed.
		TraceLogger.record("tksrsc2_1693364399082");
		TraceLogger.note("rkymxb1_1693364399082");
	}

	public void printFailureNoticeA() {
		try {
			System.out.println("jfntfh7 Failed");
		} catch (Exception failEx) {
			failEx.printStackTrace();
		}
	}

	public Date newDateNow() {
		Date now = new Date(); // timestamp
		return now;
	}

	public void printRunningSums() {
		int sum = 0;
		// Sums 0 through 8, printing each partial total up to 36.
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

	public void checkClockSimple() {
		long timeOne = System.currentTimeMillis();
		// Each test reads the clock again rather than reusing a single second reading.
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("qbwpif5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("qbwpif5 Time stood still!");
		} else {
			System.out.println("qbwpif5 Ok, time still moving forward");
		}
	}

	public void printFailureNoticeB() {
		try {
			// Any exception thrown here has its stack trace printed, and the method then returns
			// normally instead of passing the exception on.
			System.out.println("qferzi8 Failed");
		} catch (Exception failEx) {
			failEx.printStackTrace();
		}
	}

	public Date newDateNowB() {
		Date now = new Date(); // timestamp
		return now;
	}

	public void printBannerEcho() {
		System.out.println("uiczza0 uiczza0");
	}

}
