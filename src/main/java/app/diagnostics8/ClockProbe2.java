/*
 * Constructs a run of console markers, failure lines, trace-log markers, a running-total table and
 * timestamps, all triggered from the constructor. No fields are shared. The Date methods each
 * return a fresh time that the constructor drops, so their only visible effect is any trace entry
 * they log.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockProbe2 {
	/**
	 * The call order here is the order in which lines appear in stdout and the trace log.
	 */
	public ClockProbe2() {

		checkClockWithMarker();

		printDivider();
		printTitle();
		logFailureOnce();
		stampDateWithMarkers();

		printFooter();
		logFailureNotice();
		printRunningTotals();
		newTimestamp();
		timestampWithMarker();

	}

	public void logFailureNotice() {
		try {
			System.out.println("bpbmjg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printFooter() {
		System.out.println("fiespf5 fiespf5");
	}

	public void printDivider() {
		System.out.println("hxnpsb1 hxnpsb1");
	}

	public void logFailureOnce() {
		// Printing is wrapped so that a thrown exception is reported by its stack trace instead of
		// propagating.
		try {
			System.out.println("koqbod3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date stampDateWithMarkers() {
		// Both warnings are logged before the Date is created, so the returned time follows them.
		TraceLogger.warn("mfyfsd3_1693364399408");
		TraceLogger.warn("djpfsd3_1693364399408");
		return new Date();
	}

	public void printTitle() {
		System.out.println("nvfkic2 nvfkic2");
	}

	public void printRunningTotals() {
		int total = 0;
		// Prints nine cumulative totals: 0, 1, 3, 6, 10, 15, 21, 28, 36.
		for (int idx = 0; idx < 9; idx++) {
			total += idx;
			System.out.println(""+total);
		}
	}

	public Date newTimestamp() {
		return new Date();
	}

	public void checkClockWithMarker() {
		TraceLogger.info("gpurnc2_1693364399408");
		// Logging happens before the start reading. Reads after it decide the branch, and a third
		// read is used for the equality test.
		long startMillis = System.currentTimeMillis();
		if (System.currentTimeMillis() < startMillis) {
			System.out.println("rwnksa0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startMillis) {
			System.out.println("rwnksa0 Time stood still!");
		} else {
			System.out.println("rwnksa0 Ok, time still moving forward");
		}
	}

	public Date timestampWithMarker() {
		TraceLogger.info("jsqdjc2_1693364399408");
		return new Date();
	}
}
