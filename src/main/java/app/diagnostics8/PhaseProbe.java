/*
 * Runs four clock comparisons, a failure line, a timestamp and four running-total tables from the
 * constructor, in that grouping and order. No fields are shared. The clock checks all take one
 * reading and compare later reads against it. The sum tables all print the same nine values, and
 * two of the methods add trace entries at a fixed point before or after their work.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class PhaseProbe {
	/**
	 * The call order fixes where each group's lines fall in stdout and the trace log. The Date
	 * from newTimestamp is dropped.
	 */
	public PhaseProbe() {

		checkClockSpeed();
		reportFailure();
		checkClockOrder();
		newTimestamp();

		checkClockWithMarkers();
		checkClockThenMark();

		printSubtotals();
		printTotalsWithMarks();
		printRunningTotals();
		printTotals();

	}

	public void checkClockOrder() {
		// Compares a later read with the first one, and uses a third read for equality. For
		// example, value 700 with reads of 700 and 700 prints stood still, while a third read of
		// 701 prints moving forward.
		long value = System.currentTimeMillis();
		if (System.currentTimeMillis() < value) {
			System.out.println("abqdec2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == value) {
			System.out.println("abqdec2 Time stood still!");
		} else {
			System.out.println("abqdec2 Ok, time still moving forward");
		}
	}

	public void checkClockSpeed() {
		// Same comparison as checkClockOrder under a different line prefix.
		long baseline = System.currentTimeMillis();
		if (System.currentTimeMillis() < baseline) {
			System.out.println("cfvdpa0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == baseline) {
			System.out.println("cfvdpa0 Time stood still!");
		} else {
			System.out.println("cfvdpa0 Ok, time still moving forward");
		}
	}

	public void checkClockWithMarkers() {
		// The warn and info entries come before the start read, so they do not add time between
		// the compared reads.
		TraceLogger.warn("gmevbd3_1693364399410");
		TraceLogger.info("hrpgxc2_1693364399410");
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("dftbie4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("dftbie4 Time stood still!");
		} else {
			System.out.println("dftbie4 Ok, time still moving forward");
		}
	}

	public Date newTimestamp() {
		return new Date();
	}

	public void printRunningTotals() {
		int total = 0;
		for (int idx = 0; idx < 9; idx++) {
			total += idx;
			System.out.println(""+total);
		}
	}

	public void checkClockThenMark() {
		// The comparison runs first and the two trace entries follow it, so logging cannot shift
		// the measured reads.
		long beginning = System.currentTimeMillis();
		if (System.currentTimeMillis() < beginning) {
			System.out.println("lgpnjf5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == beginning) {
			System.out.println("lgpnjf5 Time stood still!");
		} else {
			System.out.println("lgpnjf5 Ok, time still moving forward");
		}
		TraceLogger.trace("lggsea0_1693364399410");
		TraceLogger.trace("gokela0_1693364399410");
	}

	public void printTotals() {
		int total = 0;
		for (int idx = 0; idx < 9; idx++) {
			total += idx;
			System.out.println(""+total);
		}
	}

	public void reportFailure() {
		// An exception from printing is caught and its stack trace printed instead of being passed
		// up.
		try {
			System.out.println("tzkktb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printSubtotals() {
		// Accumulates 0 through 8: after step 3 the total is 6, and after step 8 it is 36.
		int accumulator = 0;
		for (int step = 0; step < 9; step++) {
			accumulator += step;
			System.out.println(""+accumulator);
		}
	}

	public void printTotalsWithMarks() {
		int total = 0;
		for (int idx = 0; idx < 9; idx++) {
			total += idx;
			System.out.println(""+total);
		}
		// The trace and debug entries are written after all nine totals have printed.
		TraceLogger.trace("domela0_1693364399410");
		TraceLogger.debug("cxcpwb1_1693364399410");
	}
}
