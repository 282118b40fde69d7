/*
 * Exercises timestamp capture around trace entries, console banners, two clock comparisons and two
 * failure lines, all called once from the constructor in a set order. The methods share nothing.
 * The Dates they return differ only in when they are taken relative to the trace entries each
 * method writes.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class DateStampProbe3 {
	/**
	 * The returned Dates are discarded, so only the printed and logged lines result from
	 * construction.
	 */
	public DateStampProbe3() {

		timestampBetweenLabels();
		printNotice();
		printBannerWithMarkers();
		checkClockSpeed();
		checkClockDirection();
		logFailure();
		newTimestamp();
		currentDate();
		reportFailure();
		timestampWithMark();

	}

	public Date newTimestamp() {
		return new Date();
	}

	public Date timestampBetweenLabels() {
		TraceLogger.debug("rkiweb1_1693364399408");
		// The time is taken between two identical debug entries, so in the log it falls between
		// them.
		Date timestamp = new Date();
		TraceLogger.debug("rkiweb1_1693364399408");
		return timestamp;
	}

	public void printBannerWithMarkers() {
		System.out.println("bxgaec2 bxgaec2");
		TraceLogger.warn("vacqyd3_1693364399408");
		TraceLogger.warn("vgrnzd3_1693364399408");
	}

	public Date timestampWithMark() {
		// The time is captured before the info entry, which is the reverse of methods that log
		// first.
		Date current = new Date();
		TraceLogger.info("mwzvrc2_1693364399408");
		return current;
	}

	public Date currentDate() {
		return new Date();
	}

	public void checkClockDirection() {
		// With reference 200, a second read of 200 and a third read of 201, the code prints moving
		// forward. The stood-still line needs the third read to still equal the reference.
		long reference = System.currentTimeMillis();
		if (System.currentTimeMillis() < reference) {
			System.out.println("qxxgae4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == reference) {
			System.out.println("qxxgae4 Time stood still!");
		} else {
			System.out.println("qxxgae4 Ok, time still moving forward");
		}
	}

	public void printNotice() {
		System.out.println("vrphjb1 vrphjb1");
	}

	public void checkClockSpeed() {
		// Same comparison as checkClockDirection, with its own prefix on each line.
		long value = System.currentTimeMillis();
		if (System.currentTimeMillis() < value) {
			System.out.println("wbhkwd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == value) {
			System.out.println("wbhkwd3 Time stood still!");
		} else {
			System.out.println("wbhkwd3 Ok, time still moving forward");
		}
	}

	public void logFailure() {
		// A caught exception only prints its stack trace. The method then returns normally.
		try {
			System.out.println("ypfsqf5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void reportFailure() {
		try {
			System.out.println("zffzoi8 Failed");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
