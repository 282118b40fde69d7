/*
 * Constructing the class first builds a Date and throws it away, then prints a fixed run of
 * output. That output is three tagged Failed lines, each guarded by a catch of Exception, two
 * clock comparisons, two sets of running totals and two marker lines. No state is shared between
 * the methods. TraceLogger is called twice around the print in verifyRemoteFailure, once at the
 * start of checkClockSecond and twice at the start of verifyLocalFailure.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class MixedChecks {
	public MixedChecks() {
		currentDate();
		printSumsFirst();
		checkMainFailure();
		checkClock();
		verifyRemoteFailure();
		checkClockSecond();
		printSumsSecond();
		verifyLocalFailure();
		printMarkerOne();
		printMarkerTwo();
	}

	public void checkMainFailure() {
		try {
			System.out.println("rksiyc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The loop keeps a running total of 0 through 8 and prints nine lines, the last being 36, far
	 * below the int limit.
	 */
	public void printSumsFirst() {
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void printMarkerTwo() {
		System.out.println("rcjypj9 rcjypj9");
	}

	/**
	 * If the clock moves between the second and third reads, the equality test can fail even when
	 * the first two reads matched, and the forward line is printed.
	 */
	public void checkClock() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("eymsid3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("eymsid3 Time stood still!");
		} else {
			System.out.println("eymsid3 Ok, time still moving forward");
		}
	}

	/**
	 * The same id goes to log before the try and after it, so both calls run even if printing
	 * throws.
	 */
	public void verifyRemoteFailure() {
		TraceLogger.log("lpwanc2_1693364399411");
		try {
			System.out.println("hworpe4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		TraceLogger.log("lpwanc2_1693364399411");
	}

	public Date currentDate() {
		return new Date();
	}

	public void printSumsSecond() {
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void checkClockSecond() {
		// The log call comes before the stored reading, so it does not sit between the readings
		// that are compared.
		TraceLogger.log("sehfbc2_1693364399411");
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("zearif5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("zearif5 Time stood still!");
		} else {
			System.out.println("zearif5 Ok, time still moving forward");
		}
	}

	public void printMarkerOne() {
		System.out.println("nnmwwi8 nnmwwi8");
	}

	/**
	 * Both trace calls run before the guarded print, each with its own id and method.
	 */
	public void verifyLocalFailure() {
		TraceLogger.mark("zamdzb1_1693364399411");
		TraceLogger.trace("brtipa0_1693364399411");
		try {
			System.out.println("ikuxnh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
