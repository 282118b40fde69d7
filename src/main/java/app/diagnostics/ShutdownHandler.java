/*
 * A new instance prints, in order, a plain tag line, a clock-order check, a Date created between
 * two identical note tags, two running-sum listings (one bracketed by identical record tags),
 * Failed-tagged lines, a second clock check and a closing tag line. There are no fields, so the
 * methods can be called separately with no effect on one another.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class ShutdownHandler {

	public ShutdownHandler() {
		printHint();
		checkSkew();
		stampBetween();
		sumBetween();
		sumTail();
		printDone();
		printAndSignal();
		checkPulse();
		printClose();
		printBreak();
	}

	public void printDone() {
		try {
			System.out.println("bywykf5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void checkPulse() {
		// With t1 = 2000 and later reads of 2000 and 2000, the "stood still" message prints; any
		// later third read gives the forward message.
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("crmsth7 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("crmsth7 Time stood still!");
		} else {
			System.out.println("crmsth7 Ok, time still moving forward");
		}
	}

	public void printAndSignal() {
		try {
			System.out.println("ctzbag6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The trace tag is sent after the Failed-tagged line, including when the catch has run.
		TraceLogger.traceTag("iopyud3_1693364399223");
	}

	public void printHint() {
		System.out.println("fcekoa0 fcekoa0");
	}

	public void checkSkew() {
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("kzbgub1 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("kzbgub1 Time stood still!");
		} else {
			System.out.println("kzbgub1 Ok, time still moving forward");
		}
	}

	public Date stampBetween() {
		// The same note tag is sent on both sides of the Date creation, bracketing it.
		TraceLogger.noteTag("waumdc2_1693364399223");
		Date date = new Date();
		TraceLogger.noteTag("waumdc2_1693364399223");
		return date;
	}

	public void sumBetween() {
		// The record tag is sent before and after the listing of totals 0 through 36, so the nine
		// lines fall between two identical tags.
		TraceLogger.recordTag("avwfia0_1693364399223");
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
		TraceLogger.recordTag("avwfia0_1693364399223");
	}

	public void printBreak() {
		System.out.println("vtikjj9 vtikjj9");
	}

	public void sumTail() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

	public void printClose() {
		try {
			System.out.println("wsfzzi8 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
