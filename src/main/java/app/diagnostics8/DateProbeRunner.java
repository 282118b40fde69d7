/*
 * Builds its output by calling ten methods once each from the constructor, in a fixed order. Three
 * identical loops each print nine running totals, and one clock check prints one of three
 * messages. Two Date methods create timestamps that are discarded, and the remaining methods print
 * fixed lines, some along with TraceMarks calls.
 */
package app.diagnostics8;

import app.tracing.TraceMarks;

import java.util.Date;

public class DateProbeRunner {

	public DateProbeRunner() {
checkClockStart();
sumLoopThird();
printBanner();
probeAndBanner();
captureDate();
sumLoopSecond();
printFailureFirst();
captureDateLogged();
sumLoop();
printBannerSecond();
	}

	public Date captureDateLogged() {
		TraceMarks.touch("qreknd3_1693364399413");
		Date d = new Date();
		return d;
	}

	public void sumLoop() {
		int sum = 0;
		// For i from 0 to 8 this prints 0, 1, 3, 6, 10, 15, 21, 28, 36, and the same sequence is
		// printed by sumLoopSecond and sumLoopThird.
		for (int i = 0; i < 9; ++i) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printBanner() {
		System.out.println("ekugzc2 ekugzc2");
	}

	public Date captureDate() {
		Date d = new Date();
		return d;
	}

	public void checkClockStart() {
		// The note call precedes reading t0, so time spent in it does not enter the comparison.
		TraceMarks.note("wanpub1_1693364399413");
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("flscia0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("flscia0 Time stood still!");
		} else {
			System.out.println("flscia0 Ok, time still moving forward");
		}
	}

	public void probeAndBanner() {
		System.out.println("hdlsld3 hdlsld3");
		TraceMarks.tag("hhgstc2_1693364399413");
		TraceMarks.mark("vnnvra0_1693364399413");
	}

	public void sumLoopSecond() {
		int sum = 0;
		for (int i = 0; i < 9; ++i) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printFailureFirst() {
		try {
			System.out.println("rskgig6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sumLoopThird() {
		int sum = 0;
		for (int i = 0; i < 9; ++i) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printBannerSecond() {
		System.out.println("zjycxj9 zjycxj9");
	}
}
