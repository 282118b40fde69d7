package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

/**
 * Construction runs the ten probes below in the listed order, printing as it goes.
 */
public class TimeProbeB {
	public TimeProbeB() {
		reportClockOne();
		logTimeAndClock();
		printSums();
		printEcho();
		printFailureAndLog();
		printSumsAgain();
		newDate();
		logFailure();
		printEchoAgain();
		newDateAgain();
	}

	/**
	 * Prints the same running sum of 0 through 8 as printSumsAgain. The last line printed is 36.
	 */
	public void printSums() {
		int i = 0;
		int sum = 0;

		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * Both trace calls run before the first clock read, so their duration is not part of the
	 * comparison.
	 */
	public void logTimeAndClock() {
		TraceLogger.log("kldfja0_1693364399550");
		TraceLogger.mark("umfezd3_1693364399550");
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("cyfmcb1 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("cyfmcb1 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("cyfmcb1 Ok, time still moving forward");
			}
		}
	}

	/**
	 * The log call always runs before the message. The message prints whether or not anything
	 * failed.
	 */
	public void logFailure() {
		TraceLogger.log("knqjna0_1693364399550");
		try {
			System.out.println("dusxxh7 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public Date newDate() {
		Date date;
		date = new Date();

		return date;
	}

	public void printSumsAgain() {
		int i = 0;
		int sum = 0;

		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printFailureAndLog() {
		try {
			System.out.println("kgkate4 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		TraceLogger.trace("bmgxjb1_1693364399550");
	}

	/**
	 * When all three reads fall in the same millisecond, "stood still" is the usual outcome.
	 */
	public void reportClockOne() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("kjgcwa0 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("kjgcwa0 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("kjgcwa0 Ok, time still moving forward");
			}
		}
	}

	public Date newDateAgain() {
		Date date = new Date();
		return date;
	}

	public void printEcho() {
		System.out.println("votnzd3 votnzd3");
	}

	public void printEchoAgain() {
		System.out.println("wvarsi8 wvarsi8");
	}

}
