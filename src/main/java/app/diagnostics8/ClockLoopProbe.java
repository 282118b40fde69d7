/*
 * Writes a fixed sequence of lines to standard output when constructed, because the constructor
 * calls each method once in a set order. The clock checks compare repeated
 * System.currentTimeMillis readings. The summing loop prints running totals. The Date methods
 * build a current timestamp that the constructor discards, and some methods also pass fixed keys
 * to TraceMarks.
 */
package app.diagnostics8;

import app.tracing.TraceMarks;

import java.util.Date;

public class ClockLoopProbe {

	public ClockLoopProbe() {
checkClockStart();
printFailureFirst();
captureDateSecond();
captureDate();
checkClockTick();
printBanner();
logProbeOutcome();
sumLoop();
printBannerSecond();
printBannerThird();
	}

	public void printFailureFirst() {
		TraceMarks.tag("nanylc2_1693364399408");
		try {
			System.out.println("dtnkfb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printBanner() {
		System.out.println("gvhnef5 gvhnef5");
	}

	public void printBannerSecond() {
		System.out.println("hgrati8 hgrati8");
	}

	public void printBannerThird() {
		System.out.println("iwsdfj9 iwsdfj9");
	}

	public Date captureDate() {
		Date d = new Date();
		return d;
	}

	public void sumLoop() {
		int sum = 0;
		// For i from 0 to 8 this prints the running total after each addition: 0, 1, 3, 6, 10, 15,
		// 21, 28, 36.
		for (int i = 0; i < 9; ++i) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void checkClockStart() {
		long t0 = System.currentTimeMillis();

		// t0 is read once, but each test reads the clock again, so the equality test compares a
		// third reading against t0. The last message appears only when that third reading is later
		// than t0.
		if (System.currentTimeMillis() < t0) {
			System.out.println("ofhbra0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("ofhbra0 Time stood still!");
		} else {
			System.out.println("ofhbra0 Ok, time still moving forward");
		}
		TraceMarks.note("eotcvb1_1693364399408");
		TraceMarks.touch("tkrckd3_1693364399408");
	}

	public void logProbeOutcome() {
		TraceMarks.tag("hpttrc2_1693364399408");
		TraceMarks.note("vmxhmb1_1693364399408");
		System.out.println("quxgsg6 quxgsg6");
	}

	public void checkClockTick() {
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("ruzkbe4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("ruzkbe4 Time stood still!");
		} else {
			System.out.println("ruzkbe4 Ok, time still moving forward");
		}
	}

	public Date captureDateSecond() {
		Date d = new Date();
		return d;
	}
}
