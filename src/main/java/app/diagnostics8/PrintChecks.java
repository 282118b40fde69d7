/*
 * The constructor walks through ten printing steps in a fixed order: two clock comparisons, two
 * marker lines, two tagged Failed lines in try blocks, two loops of running totals and two Date
 * objects that are not kept. There are no fields, so nothing passes between the steps. TraceLogger
 * is given ids at the start of checkClockSecond, verifyRemoteChecks and runChecksAndSums.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class PrintChecks {
	public PrintChecks() {
		checkClockFirst();
		printMarker();
		checkClockSecond();
		currentInstant();
		printMarkerTwo();
		verifyRemoteChecks();
		printSums();
		currentDate();
		runChecksAndSums();
		verifyCoreFailure();
	}

	public void checkClockSecond() {
		// The mark call runs before time is read, so it does not fall inside the compared
		// interval.
		TraceLogger.mark("otegcb1_1693364399412");
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("zxqarc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("zxqarc2 Time stood still!");
		} else {
			System.out.println("zxqarc2 Ok, time still moving forward");
		}
	}

	/**
	 * One reading is stored and then one is taken per condition. If the clock is set back between
	 * them, the time-travelling line is printed.
	 */
	public void checkClockFirst() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("etirka0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("etirka0 Time stood still!");
		} else {
			System.out.println("etirka0 Ok, time still moving forward");
		}
	}

	/**
	 * The two log calls, each with its own id, run before the print and lie outside the try.
	 */
	public void verifyRemoteChecks() {
		TraceLogger.log("uerskc2_1693364399412");
		TraceLogger.log("gnyqec2_1693364399412");
		try {
			System.out.println("hjdgpf5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printMarkerTwo() {
		System.out.println("zvkede4 zvkede4");
	}

	public Date currentInstant() {
		return new Date();
	}

	public void printMarker() {
		System.out.println("gyafqb1 gyafqb1");
	}

	public Date currentDate() {
		return new Date();
	}

	/**
	 * The loop prints the totals 0, 1, 3, 6, 10, 15, 21, 28, 36, one per iteration.
	 */
	public void printSums() {
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void verifyCoreFailure() {
		try {
			System.out.println("bbhhdj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * After two trace calls, this prints the same totals as printSums: nine lines from 0 up to 36.
	 */
	public void runChecksAndSums() {
		TraceLogger.trace("yrcxta0_1693364399411");
		TraceLogger.record("xvjond3_1693364399411");
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}
}
