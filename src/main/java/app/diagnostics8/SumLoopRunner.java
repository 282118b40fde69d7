/*
 * Construction runs ten methods in the constructor's fixed order, and each writes to standard
 * output. Five methods print a "Failed" line inside a try block. One compares a saved
 * System.currentTimeMillis value with later readings to choose among three messages, and one loop
 * prints running totals. Two methods create Date objects that the constructor ignores, and a
 * banner line is printed after two TraceMarks marks.
 */
package app.diagnostics8;

import app.tracing.TraceMarks;

import java.util.Date;

public class SumLoopRunner {

	public SumLoopRunner() {
printFailureFourth();
printFailureThird();
captureDateSecond();
printFailureSecond();
checkClockTick();
printBanner();
captureDate();
printFailureFirst();
probeAndLog();
sumLoop();
	}

	public void sumLoop() {
		int sum = 0;
		// For i from 0 to 8 this prints 0, 1, 3, 6, 10, 15, 21, 28, 36, one total per line.
		for (int i = 0; i < 9; ++i) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printFailureFirst() {
		try {
			System.out.println("dcpiih7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printFailureSecond() {
		try {
			System.out.println("eriqpd3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void checkClockTick() {
		long t0 = System.currentTimeMillis();

		// Only one message prints per call, chosen by later clock readings against t0. The note
		// and tag after the if-chain run whichever branch is taken.
		if (System.currentTimeMillis() < t0) {
			System.out.println("hzzfwe4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("hzzfwe4 Time stood still!");
		} else {
			System.out.println("hzzfwe4 Ok, time still moving forward");
		}
		TraceMarks.note("shfvvb1_1693364399415");
		TraceMarks.tag("fbsaec2_1693364399415");
	}

	public Date captureDate() {
		Date d = new Date();
		return d;
	}

	public void probeAndLog() {
		// Both trace calls run before the try block, so they happen even if the print throws.
		TraceMarks.tag("swlkfc2_1693364399415");
		TraceMarks.note("wiacwb1_1693364399415");
		try {
			System.out.println("kvwpei8 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printFailureThird() {
		try {
			System.out.println("njrjob1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printBanner() {
		TraceMarks.mark("kgnnaa0_1693364399415");
		TraceMarks.mark("eguzda0_1693364399415");
		System.out.println("pvbyjf5 pvbyjf5");
	}

	public Date captureDateSecond() {
		Date d = new Date();
		return d;
	}

	public void printFailureFourth() {
		try {
			System.out.println("wnlcja0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
