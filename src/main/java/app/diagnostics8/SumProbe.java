/*
 * Prints a notice, three identical running-total tables, a failure line and two clock comparisons,
 * and creates timestamps, called once each from the constructor. Methods share no state. Trace
 * entries mark the failure line, one timestamp and one clock check, so those steps can be matched
 * against console output.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class SumProbe {
	/**
	 * The constructor discards the Dates from currentDate, timestampWithMarkers and newTimestamp.
	 */
	public SumProbe() {

		printNotice();
		printRunningSums();
		printTotalsAgain();
		currentDate();
		printSubtotals();

		logFailureWithMarks();
		timestampWithMarkers();
		checkClockPhase();
		checkClockBetweenMarkers();
		newTimestamp();

	}

	public void printRunningSums() {
		// Prints partial sums of 0 through 8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
		int runningSum = 0;
		for (int idx = 0; idx < 9; idx++) {
			runningSum += idx;
			System.out.println(""+runningSum);
		}
	}

	public void printSubtotals() {
		int total = 0;
		for (int idx = 0; idx < 9; idx++) {
			total += idx;
			System.out.println(""+total);
		}
	}

	public void checkClockBetweenMarkers() {
		// An identical warning before and after the comparison brackets its printed line in the
		// log. The start read happens after the first warning.
		TraceLogger.warn("fhkhwd3_1693364399411");
		long checkMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < checkMillis) {
			System.out.println("hevyii8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == checkMillis) {
			System.out.println("hevyii8 Time stood still!");
		} else {
			System.out.println("hevyii8 Ok, time still moving forward");
		}
		TraceLogger.warn("fhkhwd3_1693364399411");
	}

	public void checkClockPhase() {
		// The equality branch makes a third read. For a reference of 900, reads of 900 and 901
		// print the moving-forward line.
		long reference = System.currentTimeMillis();
		if (System.currentTimeMillis() < reference) {
			System.out.println("hridah7 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == reference) {
			System.out.println("hridah7 Time stood still!");
		} else {
			System.out.println("hridah7 Ok, time still moving forward");
		}
	}

	public Date currentDate() {
		return new Date();
	}

	public Date newTimestamp() {
		return new Date();
	}

	public void printTotalsAgain() {
		int total = 0;
		for (int idx = 0; idx < 9; idx++) {
			total += idx;
			System.out.println(""+total);
		}
	}

	public void logFailureWithMarks() {
		// Both trace entries are written before the guarded print, so they appear whether or not
		// printing throws.
		TraceLogger.trace("mjmyia0_1693364399411");
		TraceLogger.warn("hyjgid3_1693364399411");
		try {
			System.out.println("pistxf5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printNotice() {
		System.out.println("yjgbfa0 yjgbfa0");
	}

	public Date timestampWithMarkers() {
		// The time is read before the two warnings are logged.
		Date date = new Date();
		TraceLogger.warn("ttrmqd3_1693364399411");
		TraceLogger.warn("ofdtud3_1693364399411");
		return date;
	}
}
