/*
 * Prints label lines, a failure line, three copies of the running-total table and a clock
 * comparison, and takes timestamps, all from the constructor in a fixed order. Methods share no
 * state. One of the tables is bracketed by the same trace marker, so it can be found in the log.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class LabelProbe {
	/**
	 * The Date results of currentDate, newTimestamp and timestampWithLabels are not kept.
	 */
	public LabelProbe() {

		printNoticeLabel();
		logFailureNotice();
		timestampWithLabels();
		printLabel();

		currentDate();
		checkClockRate();
		newTimestamp();
		printSums();
		printTotalsBetweenMarkers();
		printRunningTotals();

	}

	public void checkClockRate() {
		// The first test uses the second read and the equality test uses a third. If the clock
		// ticks between them, a run can reach the moving-forward line even when the second read
		// equalled the baseline.
		long baseline = System.currentTimeMillis();
		if (System.currentTimeMillis() < baseline) {
			System.out.println("hktgof5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == baseline) {
			System.out.println("hktgof5 Time stood still!");
		} else {
			System.out.println("hktgof5 Ok, time still moving forward");
		}
	}

	public Date currentDate() {
		return new Date();
	}

	public void printTotalsBetweenMarkers() {
		// The same marker is logged before and after the table, which brackets its nine printed
		// lines.
		TraceLogger.warn("itsfed3_1693364399422");
		int total = 0;
		for (int idx = 0; idx < 9; idx++) {
			total += idx;
			System.out.println(""+total);
		}
		TraceLogger.warn("itsfed3_1693364399422");
	}

	public void printLabel() {
		System.out.println("kusawd3 kusawd3");
	}

	public void logFailureNotice() {
		// Any exception from printing is caught here and shown as a stack trace.
		try {
			System.out.println("kvcfeb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printRunningTotals() {
		int runningSum = 0;
		// Sums 0 through 8 and prints each partial total, ending at 36.
		for (int idx = 0; idx < 9; idx++) {
			runningSum += idx;
			System.out.println(""+runningSum);
		}
	}

	public Date timestampWithLabels() {
		// Trace and debug entries both come before the Date, so the returned time is after them.
		TraceLogger.trace("ihcqga0_1693364399423");
		TraceLogger.debug("ifctib1_1693364399423");
		return new Date();
	}

	public Date newTimestamp() {
		return new Date();
	}

	public void printNoticeLabel() {
		TraceLogger.info("qiacnc2_1693364399423");
		System.out.println("ubebya0 ubebya0");
	}

	public void printSums() {
		int accumulator = 0;
		for (int counter = 0; counter < 9; counter++) {
			accumulator += counter;
			System.out.println(""+accumulator);
		}
	}
}
