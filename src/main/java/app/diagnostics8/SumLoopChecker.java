/*
 * The constructor calls ten methods in order. Four of them run the same nine-step summing loop, so
 * one construction prints that total sequence four times. Two methods create discarded Date
 * objects, and the rest print fixed lines, some surrounded by TraceMarks calls.
 */
package app.diagnostics8;

import app.tracing.TraceMarks;

import java.util.Date;

public class SumLoopChecker {

	public SumLoopChecker() {
captureDateLogged();
captureDate();
sumLoopAndProbe();
sumLoopSecond();
sumLoopThird();
probeAndBanner();
sumLoop();
printBanner();
printBannerSecond();
printFailureFirst();
	}

	public void printBanner() {
		System.out.println("fljgrh7 fljgrh7");
	}

	public void sumLoop() {
		int sum = 0;
		// For i from 0 to 8 the printed totals are 0, 1, 3, 6, 10, 15, 21, 28, 36.
		for (int i = 0; i < 9; ++i) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public Date captureDateLogged() {
		TraceMarks.note("hzjekb1_1693364399414");
		Date d = new Date();
		return d;
	}

	public void printFailureFirst() {
		try {
			System.out.println("kntzjj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date captureDate() {
		Date d = new Date();
		return d;
	}

	public void sumLoopAndProbe() {
		TraceMarks.touch("ecgkjd3_1693364399414");
		// Both trace calls finish before the loop starts, so they precede all nine printed totals.
		TraceMarks.mark("jzniqa0_1693364399414");
		int sum = 0;
		for (int i = 0; i < 9; ++i) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void probeAndBanner() {
		// The same mark key is sent on both sides of the print.
		TraceMarks.mark("qltiga0_1693364399414");
		System.out.println("ojhnof5 ojhnof5");
		TraceMarks.mark("qltiga0_1693364399414");
	}

	public void printBannerSecond() {
		System.out.println("todwwi8 todwwi8");
	}

	public void sumLoopSecond() {
		int sum = 0;
		for (int i = 0; i < 9; ++i) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void sumLoopThird() {
		int sum = 0;
		for (int i = 0; i < 9; ++i) {
			sum += i;
			System.out.println("" + sum);
		}
	}
}
