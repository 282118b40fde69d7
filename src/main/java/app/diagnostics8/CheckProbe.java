/*
 * Runs its probes from the constructor in a fixed order: a running-sum table, three clock
 * comparisons, a failure line, then four Date-returning methods with a second sum table before the
 * last one. The methods share no state. Both sum tables print the same nine values. Each Date is
 * read at call time and is ignored by the constructor.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class CheckProbe {
	/**
	 * The call order sets the output order on stdout and in the trace log.
	 */
	public CheckProbe() {

		printSubtotals();
		checkClockWithLabels();
		checkClockAdvance();
		checkClockPhase();
		logFailure();

		currentDate();
		timestampWithChecks();
		timestampNow();
		printTotals();
		newTimestamp();

	}

	public void checkClockAdvance() {
		// The first branch compares the second read to start, and the second branch uses a third
		// read. So start 500, then reads 500 and 500, prints the stood-still line, while reads 500
		// and 501 print the moving-forward line.
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("fntvmc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("fntvmc2 Time stood still!");
		} else {
			System.out.println("fntvmc2 Ok, time still moving forward");
		}
	}

	public Date currentDate() {
		return new Date();
	}

	public void checkClockWithLabels() {
		TraceLogger.debug("qfgofb1_1693364399419");
		TraceLogger.warn("hcqiad3_1693364399419");
		// The two trace entries come before the reference reading, so their cost is not counted
		// between the compared reads.
		long reference = System.currentTimeMillis();
		if (System.currentTimeMillis() < reference) {
			System.out.println("gjrilb1 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == reference) {
			System.out.println("gjrilb1 Time stood still!");
		} else {
			System.out.println("gjrilb1 Ok, time still moving forward");
		}
	}

	public Date newTimestamp() {
		return new Date();
	}

	public void checkClockPhase() {
		TraceLogger.trace("mnptma0_1693364399419");
		long phase = System.currentTimeMillis();
		if (System.currentTimeMillis() < phase) {
			System.out.println("lmratd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == phase) {
			System.out.println("lmratd3 Time stood still!");
		} else {
			System.out.println("lmratd3 Ok, time still moving forward");
		}
	}

	public void logFailure() {
		try {
			System.out.println("nefoze4 Failed");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public Date timestampWithChecks() {
		// The Date is built after both info entries are logged, so its time is later than theirs.
		TraceLogger.info("cvhsjc2_1693364399419");
		TraceLogger.info("asbrhc2_1693364399419");
		return new Date();
	}

	public void printTotals() {
		int running = 0;
		// Prints the running total of 0 through 8, ending at 36 after nine lines.
		for (int i = 0; i < 9; i++) {
			running += i;
			System.out.println(""+running);
		}
	}

	public void printSubtotals() {
		int subtotal = 0;
		for (int i = 0; i < 9; i++) {
			subtotal += i;
			System.out.println(""+subtotal);
		}
	}

	public Date timestampNow() {
		return new Date();
	}
}
