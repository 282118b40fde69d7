/*
 * The constructor calls ten methods in a fixed order, so the lines on standard output follow that
 * order. Four methods each compare a saved System.currentTimeMillis value with later readings and
 * print one of three messages. Four methods print a "Failed" line inside a try block, one builds a
 * Date that the constructor ignores, and one prints a banner. Several of these methods also hand
 * fixed keys to TraceMarks, either before or after their output.
 */
package app.diagnostics8;

import app.tracing.TraceMarks;

import java.util.Date;

public class ClockProbeMain {

	public ClockProbeMain() {
checkClockStart();
printFailureThird();
printBanner();
checkClockMonotonic();
captureDate();
probeAndReport();
checkClockEnd();
printFailureFirst();
checkClockTick();
printFailureSecond();
	}

	public Date captureDate() {
		Date d = new Date();
		// The Date is created before the two TraceMarks calls, so its time is taken ahead of them.
		// The constructor drops the returned value.
		TraceMarks.touch("gcdvpd3_1693364399437");
		TraceMarks.mark("tmauka0_1693364399437");
		return d;
	}

	public void checkClockMonotonic() {
		long t0 = System.currentTimeMillis();

		// t0 holds one reading, the first test compares a second reading and the second test a
		// third, so each call prints exactly one message, chosen by how those later readings
		// relate to t0.
		if (System.currentTimeMillis() < t0) {
			System.out.println("ehgnhd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("ehgnhd3 Time stood still!");
		} else {
			System.out.println("ehgnhd3 Ok, time still moving forward");
		}
	}

	public void checkClockStart() {
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("fhftfa0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("fhftfa0 Time stood still!");
		} else {
			System.out.println("fhftfa0 Ok, time still moving forward");
		}
	}

	public void checkClockTick() {
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("gyfwbi8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("gyfwbi8 Time stood still!");
		} else {
			System.out.println("gyfwbi8 Ok, time still moving forward");
		}
	}

	public void printFailureFirst() {
		try {
			System.out.println("npmaph7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printFailureSecond() {
		try {
			System.out.println("npnbdj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void checkClockEnd() {
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("oqamtg6 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("oqamtg6 Time stood still!");
		} else {
			System.out.println("oqamtg6 Ok, time still moving forward");
		}
	}

	public void printBanner() {
		System.out.println("qjzqcc2 qjzqcc2");
		TraceMarks.note("megdgb1_1693364399437");
	}

	public void probeAndReport() {
		// The mark is placed before the try block, so it runs even if the print that follows
		// throws.
		TraceMarks.mark("idspqa0_1693364399437");
		try {
			System.out.println("scxtaf5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printFailureThird() {
		try {
			System.out.println("wjzmub1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
