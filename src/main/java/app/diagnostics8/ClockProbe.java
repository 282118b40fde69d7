/*
 * Constructing the class runs its methods once, in the order listed in the constructor, and each
 * one writes to standard output or passes fixed keys to TraceMarks. Two clock checks compare fresh
 * System.currentTimeMillis readings against a saved start value and print one of three messages.
 * Three Date methods build timestamps that the constructor never keeps, and the remaining methods
 * print fixed lines.
 */
package app.diagnostics8;

import app.tracing.TraceMarks;

import java.util.Date;

public class ClockProbe {

	public ClockProbe() {
printStatusLine();
checkClockSkew();
printBanner();
runProbeSequence();
checkClockDrift();
stampDate();
captureDateFirst();
captureDateSecond();
printFailureSecond();
printFailureFirst();
	}

	public void checkClockSkew() {
		long t0 = System.currentTimeMillis();

		// The branch tests each take a new clock reading rather than reusing one, so a clock tick
		// between the second and third reads sends control to the last message.
		if (System.currentTimeMillis() < t0) {
			System.out.println("afctab1 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("afctab1 Time stood still!");
		} else {
			System.out.println("afctab1 Ok, time still moving forward");
		}
	}

	public void printBanner() {
		System.out.println("bvvgsc2 bvvgsc2");
	}

	public void printFailureFirst() {
		// println declares no checked exceptions, so this catch can only receive unchecked ones
		// raised while printing, and it prints their stack trace instead of passing them on.
		try {
			System.out.println("emowoj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void runProbeSequence() {
		try {
			System.out.println("exykpd3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both marks follow the try block, so they still run when the print throws and is caught.
		TraceMarks.mark("odefaa0_1693364399408");
		TraceMarks.mark("jsycga0_1693364399408");
	}

	public Date captureDateFirst() {
		Date d = new Date();
		return d;
	}

	public Date captureDateSecond() {
		Date d = new Date();
		return d;
	}

	public void printFailureSecond() {
		TraceMarks.note("wbolxb1_1693364399408");
		try {
			System.out.println("oqtxmi8 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date stampDate() {
		TraceMarks.tag("mzahpc2_1693364399408");
		TraceMarks.mark("dzousa0_1693364399408");
		Date d = new Date();
		return d;
	}

	public void checkClockDrift() {
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("uberme4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("uberme4 Time stood still!");
		} else {
			System.out.println("uberme4 Ok, time still moving forward");
		}
	}

	public void printStatusLine() {
		System.out.println("wwooka0 wwooka0");
	}
}
