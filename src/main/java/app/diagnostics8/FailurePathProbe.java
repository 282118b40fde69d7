/*
 * Prints a fixed series of lines when constructed, running ten methods in the order the
 * constructor lists them. Five methods print a "Failed" line inside a try block, and three compare
 * a saved System.currentTimeMillis value against later readings to pick one of three messages. One
 * loop prints running totals and one method prints a banner. Some methods add TraceMarks calls
 * before or after their output. Reordering the constructor calls changes the order of the printed
 * lines.
 */
package app.diagnostics8;

import app.tracing.TraceMarks;

public class FailurePathProbe {

	public FailurePathProbe() {
printFailureThird();
printFailureSecond();
printFailureFourth();
sumLoop();
checkClockStart();
checkClockTick();
printFailureFirst();
printBanner();
printFailureFifth();
checkClockEnd();
	}

	public void printFailureFirst() {
		try {
			System.out.println("aijswg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printBanner() {
		System.out.println("asyych7 asyych7");
	}

	public void checkClockStart() {
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("byxtxe4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("byxtxe4 Time stood still!");
		} else {
			System.out.println("byxtxe4 Ok, time still moving forward");
		}
		// These tags follow the whole if-chain, so they run on all three branches.
		TraceMarks.tag("aezuqc2_1693364399426");
		TraceMarks.tag("hvlztc2_1693364399426");
	}

	public void sumLoop() {
		int sum = 0;
		// For i from 0 to 8 the printed totals are 0, 1, 3, 6, 10, 15, 21, 28, 36.
		for (int i = 0; i < 9; ++i) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printFailureSecond() {
		try {
			System.out.println("fntcib1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printFailureThird() {
		try {
			System.out.println("kacfga0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printFailureFourth() {
		try {
			System.out.println("nqmwcc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printFailureFifth() {
		try {
			System.out.println("owsuli8 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The note and tag come after the try block, so they run even when printing throws and is
		// caught.
		TraceMarks.note("gxsvpb1_1693364399426");
		TraceMarks.tag("ibyxmc2_1693364399426");
	}

	public void checkClockTick() {
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("udrzvf5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("udrzvf5 Time stood still!");
		} else {
			System.out.println("udrzvf5 Ok, time still moving forward");
		}
	}

	public void checkClockEnd() {
		// Unlike the other clock checks, the trace calls here come before t0 is read, so their
		// time is not part of the comparison.
		TraceMarks.tag("kbtjzc2_1693364399426");
		TraceMarks.touch("xkmidd3_1693364399426");
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("ztylej9 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("ztylej9 Time stood still!");
		} else {
			System.out.println("ztylej9 Ok, time still moving forward");
		}
	}
}
