/*
 * Construction first builds three Dates that the constructor ignores, then prints two marker
 * lines, four loops of running totals and one clock comparison. There are no fields. TraceLogger
 * receives ids from currentDate before its Date is made, and from printSumsSecond and
 * printSumsAndSync after their loops.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class SummaryChecks {
	public SummaryChecks() {
		currentDate();
		currentInstant();
		currentTimestamp();
		printMarker();
		printMarkerTwo();
		printSumsSecond();
		printSumsAndSync();
		checkClock();
		printSums();
		printSumsThird();
	}

	/**
	 * This prints nine lines, 0 to 36. With four such loops, the constructor prints the sequence
	 * four times.
	 */
	public void printSums() {
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void printSumsAndSync() {
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
		// The trace and record calls come only after all nine totals have been printed.
		TraceLogger.trace("pkgdsa0_1693364399415");
		TraceLogger.record("dnkond3_1693364399415");
	}

	public void printMarker() {
		System.out.println("lsbdld3 lsbdld3");
	}

	/**
	 * The record and trace calls run first, so the returned Date is taken after them.
	 */
	public Date currentDate() {
		TraceLogger.record("ccncmd3_1693364399415");
		TraceLogger.trace("koqofa0_1693364399415");
		return new Date();
	}

	public Date currentInstant() {
		return new Date();
	}

	public void printSumsSecond() {
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
		TraceLogger.trace("rysjva0_1693364399415");
	}

	public void printMarkerTwo() {
		System.out.println("oqyfde4 oqyfde4");
	}

	/**
	 * Each condition reads the clock anew. With readings of 10, 10 and 10, the equality test
	 * passes and the stood-still line is printed.
	 */
	public void checkClock() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("qggfeh7 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("qggfeh7 Time stood still!");
		} else {
			System.out.println("qggfeh7 Ok, time still moving forward");
		}
	}

	public Date currentTimestamp() {
		return new Date();
	}

	public void printSumsThird() {
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}
}
