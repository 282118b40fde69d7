/*
 * The constructor calls ten methods in a fixed order, so the output lines always follow that
 * order. Four clock checks each save one System.currentTimeMillis reading and compare fresh
 * readings against it to print one of three messages. Four methods print banner lines, two of them
 * with TraceMarks touch calls, and two methods create Date objects that are discarded. No method
 * here loops or returns a value the constructor uses.
 */
package app.diagnostics8;

import app.tracing.TraceMarks;

import java.util.Date;

public class TimeProbeSuite {

	public TimeProbeSuite() {
printBannerFourth();
printBannerThird();
checkClockTick();
checkClockEnd();
checkClockDrift();
captureDate();
printBannerSecond();
checkClockStart();
captureDateSecond();
printBanner();
	}

	public void checkClockStart() {
		long t0 = System.currentTimeMillis();

		// Each test takes a new clock reading, so the equality branch compares a third reading
		// against t0, and the last branch runs once the clock has moved past t0.
		if (System.currentTimeMillis() < t0) {
			System.out.println("abjwph7 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("abjwph7 Time stood still!");
		} else {
			System.out.println("abjwph7 Ok, time still moving forward");
		}
	}

	public void printBanner() {
		System.out.println("clbmqj9 clbmqj9");
	}

	public Date captureDate() {
		Date d = new Date();
		return d;
	}

	public void checkClockTick() {
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("emtlpc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("emtlpc2 Time stood still!");
		} else {
			System.out.println("emtlpc2 Ok, time still moving forward");
		}
	}

	public void checkClockEnd() {
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("hutsdd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("hutsdd3 Time stood still!");
		} else {
			System.out.println("hutsdd3 Ok, time still moving forward");
		}
		// These trace calls follow the if-chain and so run after any of the three messages.
		TraceMarks.tag("bfyezc2_1693364399412");
		TraceMarks.note("gqzksb1_1693364399412");
	}

	public void printBannerSecond() {
		System.out.println("nbpnog6 nbpnog6");
	}

	public Date captureDateSecond() {
		Date d = new Date();
		return d;
	}

	public void checkClockDrift() {
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("ncjose4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("ncjose4 Time stood still!");
		} else {
			System.out.println("ncjose4 Ok, time still moving forward");
		}
	}

	public void printBannerThird() {
		System.out.println("rjsxkb1 rjsxkb1");
		TraceMarks.touch("wkalnd3_1693364399412");
	}

	public void printBannerFourth() {
		// The two touch calls use different keys and run after the banner is printed.
		System.out.println("ueksha0 ueksha0");
		TraceMarks.touch("mozoid3_1693364399412");
		TraceMarks.touch("boxhad3_1693364399412");
	}
}
