package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

/**
 * Construction prints each probe's output once, in the listed order. No state is kept between
 * calls.
 */
public class TimeProbeC {
	public TimeProbeC() {
		printFailure();
		reportClock();
		echoAndLog();
		printFailureB();
		newDateAgain();
		clockAndLog();
		newDateB();
		newDate();
		printFailureC();
		failureAndLog();
	}

	/**
	 * The log call follows the try block, so it still runs after an unchecked exception is caught.
	 */
	public void failureAndLog() {
		try {
			System.out.println("ezlrpj9 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		TraceLogger.log("nxyrga0_1693364399600");
	}

	public void printFailure() {
		try {
			System.out.println("fwufsa0 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public void echoAndLog() {
		TraceLogger.record("ngoifc2_1693364399600");
		System.out.println("ibrruc2 ibrruc2");
	}

	/**
	 * Makes a new Date per call. The three date methods in this class behave identically.
	 */
	public Date newDate() {
		Date date;
		date = new Date();
		return date;
	}

	public Date newDateAgain() {
		Date date = new Date();

		return date;
	}

	/**
	 * The record and mark calls come after the clock check, so the check's line always prints
	 * first.
	 */
	public void clockAndLog() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("qmxhef5 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("qmxhef5 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("qmxhef5 Ok, time still moving forward");
			}
		}

		TraceLogger.record("dmxzvc2_1693364399600");
		TraceLogger.mark("ciuerd3_1693364399600");
	}

	public Date newDateB() {
		Date date = new Date();

		return date;
	}

	public void printFailureB() {
		try {
			System.out.println("uqjqzd3 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The equality test uses a newer clock read than the less-than test. A tick between them
	 * changes which branch is taken.
	 */
	public void reportClock() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("uylycb1 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("uylycb1 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("uylycb1 Ok, time still moving forward");
			}
		}
	}

	public void printFailureC() {
		try {
			System.out.println("ynllsi8 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

}
