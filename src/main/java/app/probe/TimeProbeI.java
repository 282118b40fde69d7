package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

/**
 * Runs each probe once at construction, in the listed order, printing to standard out.
 */
public class TimeProbeI {
	public TimeProbeI() {
		newDateAndLog();
		reportClockC();
		reportClock();
		newDateB();
		newDateLogTwice();
		newDate();
		printSumsAndLog();
		reportClockD();
		printSums();
		reportClockB();
	}

	public void printSums() {
		int i = 0;
		int sum = 0;

		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * The mark and trace calls both run before the Date is created, so the returned time follows
	 * them.
	 */
	public Date newDateAndLog() {
		TraceLogger.mark("tumsid3_1693364399565");
		TraceLogger.trace("wxvqab1_1693364399565");
		Date date = new Date();
		return date;
	}

	/**
	 * The same mark identifier brackets the Date creation.
	 */
	public Date newDateLogTwice() {
		TraceLogger.mark("jgbwld3_1693364399565");
		Date date;
		date = new Date();
		TraceLogger.mark("jgbwld3_1693364399565");
		return date;
	}

	/**
	 * Makes three independent clock reads. The first is the baseline, and each later read is
	 * compared to it separately.
	 */
	public void reportClock() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			// Prints only when the wall clock is moved backwards between reads.
			System.out.println("iihrtc2 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("iihrtc2 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("iihrtc2 Ok, time still moving forward");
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
			System.out.println("phgyhj9 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("phgyhj9 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("phgyhj9 Ok, time still moving forward");
			}
		}
	}

	public void reportClockC() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("qcbscb1 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("qcbscb1 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("qcbscb1 Ok, time still moving forward");
			}
		}
	}

	/**
	 * The record call runs once, after all nine sums (0 to 36) have printed.
	 */
	public void printSumsAndLog() {
		int i = 0;
		int sum = 0;

		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}

		TraceLogger.record("eosyzc2_1693364399565");
	}

	public Date newDateB() {
		Date date = new Date();

		return date;
	}

	/**
	 * When all reads land in the same millisecond, "stood still" prints, and this is common.
	 */
	public void reportClockD() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("wsfflh7 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("wsfflh7 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("wsfflh7 Ok, time still moving forward");
			}
		}
	}

}
