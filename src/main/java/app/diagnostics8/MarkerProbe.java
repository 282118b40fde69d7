/*
 * Prints a banner, four failure lines, a running-total table, and creates timestamps, some with
 * trace entries, all driven by the constructor. There is no shared state. Each method's console
 * and log output is independent of the others.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class MarkerProbe {
	/**
	 * The constructor ignores the returned Dates, so only the output order matters.
	 */
	public MarkerProbe() {

		printBanner();
		reportFailureNotice();
		currentDate();
		logFailureNotice();
		newTimestamp();

		timestampWithMarkers();
		reportFailure();
		logFailureWithMark();
		printSums();
		timestampWithMark();

	}

	public Date timestampWithMarkers() {
		// The Date is captured before the two trace entries.
		Date date = new Date();
		TraceLogger.info("xpiusc2_1693364399416");
		TraceLogger.debug("fxbfdb1_1693364399416");
		return date;
	}

	public Date currentDate() {
		return new Date();
	}

	public void logFailureWithMark() {
		try {
			System.out.println("jhqjah7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The trace entry is still written after an exception thrown by printing has been caught.
		TraceLogger.trace("yoerfa0_1693364399416");
	}

	public Date newTimestamp() {
		return new Date();
	}

	public void reportFailure() {
		try {
			System.out.println("ozxalg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void logFailureNotice() {
		try {
			System.out.println("sepajd3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printBanner() {
		System.out.println("syvcua0 syvcua0");
	}

	public Date timestampWithMark() {
		// The warning is logged first, then the time is read.
		TraceLogger.warn("hvhyhd3_1693364399416");
		return new Date();
	}

	public void reportFailureNotice() {
		try {
			System.out.println("ulebib1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printSums() {
		int total = 0;
		// Prints totals of 0 through 8 cumulatively, nine lines ending at 36.
		for (int idx = 0; idx < 9; idx++) {
			total += idx;
			System.out.println(""+total);
		}
	}
}
