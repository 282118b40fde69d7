package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

/**
 * Construction runs each probe once, in the listed order.
 */
public class TimeProbeE {
	public TimeProbeE() {
		printFailure();
		dateWithLog();
		dateWithLogB();
		dateLogTwice();
		printFailureB();
		echo();
		reportClockB();
		reportClock();
		printFailureC();
		newDate();
	}

	/**
	 * The same identifier is logged before and after creating the Date, bracketing it.
	 */
	public Date dateWithLog() {
		TraceLogger.log("ahjtfa0_1693364399573");
		Date date;
		date = new Date();
		TraceLogger.log("ahjtfa0_1693364399573");

		return date;
	}

	/**
	 * Brackets the Date creation the same way as dateWithLog, using mark instead of log.
	 */
	public Date dateWithLogB() {
		TraceLogger.mark("gonhtd3_1693364399573");
		Date date;
		date = new Date();
		TraceLogger.mark("gonhtd3_1693364399573");

		return date;
	}

	public void printFailure() {
		try {
			System.out.println("ietkfa0 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public void printFailureB() {
		try {
			System.out.println("latgge4 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public void echo() {
		System.out.println("nryzif5 nryzif5");
	}

	/**
	 * Logs two different identifiers, both after the Date is taken.
	 */
	public Date dateLogTwice() {
		Date date;
		date = new Date();
		TraceLogger.log("vnebja0_1693364399573");
		TraceLogger.log("qycmva0_1693364399573");
		return date;
	}

	public void printFailureC() {
		try {
			System.out.println("tlupgi8 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The two comparisons use separate clock reads, so a tick between them changes which branch is
	 * taken.
	 */
	public void reportClock() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("ucdkgh7 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("ucdkgh7 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("ucdkgh7 Ok, time still moving forward");
			}
		}
	}

	public Date newDate() {
		Date date = new Date();

		return date;
	}

	public void reportClockB() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("ypctug6 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("ypctug6 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("ypctug6 Ok, time still moving forward");
			}
		}
	}

}
