/*
 * Runs ten methods once each from the constructor, in the listed order, producing a fixed sequence
 * of standard-output lines. Two methods compare a saved System.currentTimeMillis value with later
 * readings and print one of three messages. One loop prints running totals, two methods create
 * Date objects that are discarded, and the remaining methods print fixed or "Failed" lines, some
 * alongside TraceMarks calls.
 */
package app.diagnostics8;

import app.tracing.TraceMarks;

import java.util.Date;

public class LoopSumTrace {

	public LoopSumTrace() {
printFailureSecond();
recordTimestamp();
sumLoop();
checkClockTick();
printFailureFirst();
printBannerSecond();
captureDate();
printStatusLine();
probeAndLog();
printBanner();
	}

	public void probeAndLog() {
		// The same mark key is passed before and after the clock comparison, enclosing it.
		TraceMarks.mark("yfajra0_1693364399416");
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("bkyuli8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("bkyuli8 Time stood still!");
		} else {
			System.out.println("bkyuli8 Ok, time still moving forward");
		}
		TraceMarks.mark("yfajra0_1693364399416");
	}

	public Date captureDate() {
		Date d = new Date();
		return d;
	}

	public void printFailureFirst() {
		try {
			System.out.println("enrrae4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void checkClockTick() {
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("hfloed3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("hfloed3 Time stood still!");
		} else {
			System.out.println("hfloed3 Ok, time still moving forward");
		}
	}

	public void sumLoop() {
		int sum = 0;
		// For i from 0 to 8 this prints the running totals 0, 1, 3, 6, 10, 15, 21, 28, 36.
		for (int i = 0; i < 9; ++i) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printBanner() {
		System.out.println("jsdvvj9 jsdvvj9");
	}

	public void printBannerSecond() {
		System.out.println("okafyf5 okafyf5");
	}

	public void printFailureSecond() {
		try {
			System.out.println("pljjka0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printStatusLine() {
		System.out.println("wcfxph7 wcfxph7");
		TraceMarks.tag("xpnptc2_1693364399416");
	}

	public Date recordTimestamp() {
		TraceMarks.note("fmyuvb1_1693364399416");
		Date d = new Date();
		return d;
	}
}
