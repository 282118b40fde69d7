/*
 * Builds a console self-test that runs on construction: the constructor calls ten public methods
 * in order, printing tagged banners, failure notices and running sums to standard output. Several
 * steps also pass fixed strings to TraceLogger before or after printing. There are no fields, so
 * the steps do not depend on one another.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

public class SelfTestBeta {

	public SelfTestBeta() {
		printBannerEcho();
		printRunningSumsD();
		printFailureNoticeC();
		sendProbeAndFailureNoticeB();
		printRunningSumsC();
		sendProbesAndSum();
		printRunningSumsB();
		printBannerSimple();
		checkClockForBeta();
		sendProbeAndFailureNotice();
	}

	public void printBannerSimple() {
		System.out.println("admyeh7 admyeh7");
	}

	public void printRunningSumsB() {
		int sum = 0;
		// Adds count before printing, so the first line is 0 and the ninth is 36.
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

	public void sendProbesAndSum() {
		// Both trace calls run before any sum is printed.
		TraceLogger.record("bcpeqc2_1693364399047");
		TraceLogger.record("symzxc2_1693364399047");
		int sum = 0;
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

	public void checkClockForBeta() {
		long timeOne = System.currentTimeMillis();
		// Each comparison reads the clock anew, so the equality branch can see a later value than
		// the first comparison did.
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("jarkji8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("jarkji8 Time stood still!");
		} else {
			System.out.println("jarkji8 Ok, time still moving forward");
		}
	}

	public void printFailureNoticeC() {
		try {
			System.out.println("joisfc2 Failed");
		} catch (Exception failEx) {
			failEx.printStackTrace();
		}
	}

	public void printRunningSumsC() {
		int sum = 0;
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

	public void printRunningSumsD() {
		int sum = 0;
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

	public void sendProbeAndFailureNotice() {
		// The same string is passed before and after the notice, wrapping it.
		TraceLogger.note("neshdb1_1693364399048");
		try {
			System.out.println("rpvrij9 Failed");
		} catch (Exception failEx) {
			failEx.printStackTrace();
		}
		TraceLogger.note("neshdb1_1693364399048");
	}

	public void sendProbeAndFailureNoticeB() {
		try {
			System.out.println("ugxqid3 Failed");
		} catch (Exception failEx) {
			failEx.printStackTrace();
		}
		TraceLogger.mark("pcjiva0_1693364399048");
		TraceLogger.note("pfktib1_1693364399048");
	}

	public void printBannerEcho() {
		System.out.println("ymyqva0 ymyqva0");
	}

}
