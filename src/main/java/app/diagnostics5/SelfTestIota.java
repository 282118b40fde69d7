/*
 * Runs a console self-test on construction: the constructor calls ten public methods in a fixed
 * order, printing banners, running sums and clock-check results to standard output. Three of the
 * summing steps also pass fixed strings to TraceLogger, placed before, after or around the loop.
 * The class holds no state, so each step stands alone.
 */
package app.diagnostics5;

import app.trace.TraceLogger;

public class SelfTestIota {

	public SelfTestIota() {
		printBannerSimple();
		sendProbesAndRunningSums();
		sendProbesAndSum();
		checkClockSimple();
		printBannerEchoD();
		sendProbeAroundSums();
		printBannerEchoB();
		printBannerEchoC();
		checkClockSimpleB();
		printRunningSums();
	}

	public void printRunningSums() {
		int sum = 0;
		// count runs 0 to 8, so the printed totals go 0, 1, 3, 6 and so on up to 36.
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

	public void sendProbesAndRunningSums() {
		int sum = 0;
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
		// These trace calls follow the ninth printed total.
		TraceLogger.record("hpiluc2_1693364399059");
		TraceLogger.track("imgeud3_1693364399059");
	}

	public void printBannerEchoB() {
		System.out.println("ghluzg6 ghluzg6");
	}

	public void checkClockSimple() {
		long timeOne = System.currentTimeMillis();
		// A second clock reading below timeOne picks the first branch. Otherwise a third reading
		// is compared for equality.
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("gvfqhd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("gvfqhd3 Time stood still!");
		} else {
			System.out.println("gvfqhd3 Ok, time still moving forward");
		}
	}

	public void printBannerEchoC() {
		System.out.println("iawich7 iawich7");
	}

	public void checkClockSimpleB() {
		long timeOne = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeOne) {
			System.out.println("kkobji8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeOne) {
			System.out.println("kkobji8 Time stood still!");
		} else {
			System.out.println("kkobji8 Ok, time still moving forward");
		}
	}

	public void printBannerSimple() {
		System.out.println("nbtica0 nbtica0");
	}

	public void sendProbeAroundSums() {
		// The same string goes to mark before and after the loop, bracketing it.
		TraceLogger.mark("jzebna0_1693364399059");
		int sum = 0;
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
		TraceLogger.mark("jzebna0_1693364399059");
	}

	public void printBannerEchoD() {
		System.out.println("riztce4 riztce4");
	}

	public void sendProbesAndSum() {
		TraceLogger.record("xagrdc2_1693364399059");
		TraceLogger.track("sscdzd3_1693364399059");
		int sum = 0;
		for (int count = 0; count < 9; ++count) {
			sum += count;
			System.out.println("" + sum);
		}
	}

}
