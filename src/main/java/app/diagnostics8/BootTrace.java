/*
 * Runs a fixed sequence of console and trace-log probes when it is constructed: marker lines,
 * three clock comparisons, a running-sum table, a failure line and a timestamp. The methods share
 * no fields, so each one can also be called on its own. The constructor only sets the order in
 * which their output appears.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class BootTrace {
	/**
	 * The output order follows this call order. The Date returned by currentTimestamp is
	 * discarded.
	 */
	public BootTrace() {

		sendMarkers();

		printSeparator();
		verifyClockDrift();
		checkClockMonotonic();
		runAuditChannels();
		printRunningSums();

		printHeader();
		reportFailure();
		checkClockTicks();
		currentTimestamp();

	}

	public void runAuditChannels() {
		System.out.println("apgqhe4 apgqhe4");
		TraceLogger.info("ajnqvc2_1693364399430");
		TraceLogger.info("rhwlxc2_1693364399430");
	}

	/**
	 * Takes one start reading and compares later reads against it. The second read decides the
	 * first branch and a third read decides the second branch, so with start 1000, a second read
	 * of 1000 and a third of 1001, it prints the moving-forward line.
	 */
	public void checkClockMonotonic() {
		long beginning = System.currentTimeMillis();
		if (System.currentTimeMillis() < beginning) {
			System.out.println("bagitd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == beginning) {
			System.out.println("bagitd3 Time stood still!");
		} else {
			System.out.println("bagitd3 Ok, time still moving forward");
		}
	}

	public void printHeader() {
		System.out.println("eopqfg6 eopqfg6");
	}

	public void printSeparator() {
		System.out.println("etvbhb1 etvbhb1");
	}

	public void verifyClockDrift() {
		// Both trace entries are written before the start reading, so logging time does not fall
		// between the compared reads.
		TraceLogger.warn("mpblcd3_1693364399430");
		TraceLogger.trace("miclja0_1693364399430");
		long beginning = System.currentTimeMillis();
		if (System.currentTimeMillis() < beginning) {
			System.out.println("exyzqc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == beginning) {
			System.out.println("exyzqc2 Time stood still!");
		} else {
			System.out.println("exyzqc2 Ok, time still moving forward");
		}
	}

	/**
	 * print a sample of running sums
	 */
	public void printRunningSums() {
		// Adds 0 through 8 and prints the total after each step: 0, 1, 3, 6, 10, 15, 21, 28, 36,
		// which is nine lines.
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println(""+sum);
		}
	}

	public void reportFailure() {
		// An exception thrown while printing is caught and its stack trace printed, so the caller
		// does not see it.
		try {
			System.out.println("kvfdyh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sendMarkers() {
		// The same marker is logged before and after the console line, so the line is bracketed in
		// the trace log.
		TraceLogger.info("rjwdpc2_1693364399430");
		System.out.println("nbfoda0 nbfoda0");
		TraceLogger.info("rjwdpc2_1693364399430");
	}

	/**
	 * check for clock ticks
	 */
	public void checkClockTicks() {
		long beginning = System.currentTimeMillis();
		if (System.currentTimeMillis() < beginning) {
			System.out.println("tkhqli8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == beginning) {
			System.out.println("tkhqli8 Time stood still!");
		} else {
			System.out.println("tkhqli8 Ok, time still moving forward");
		}
	}

	public Date currentTimestamp() {
		return new Date();
	}
}
