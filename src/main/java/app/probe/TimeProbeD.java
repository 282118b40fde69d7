package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

/**
 * Runs the probes in the listed order at construction, so the printed order follows that list.
 */
public class TimeProbeD {
	public TimeProbeD() {
		clockAndLog();
		printFailure();
		newDate();
		reportClockTwo();
		reportClockOne();
		printSums();
		dateAndLog();
		logEcho();
		printFailureB();
		reportClockThree();
	}

	public void logEcho() {
		TraceLogger.record("zmyssc2_1693364399598");
		System.out.println("dofskh7 dofskh7");
	}

	/**
	 * Both trace calls come before the first clock read, so their time is not counted between
	 * reads.
	 */
	public void clockAndLog() {
		TraceLogger.log("yccyja0_1693364399598");
		TraceLogger.record("tnkkcc2_1693364399598");
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			// Reached only if the wall clock moved backwards after currentTime was taken.
			System.out.println("gllbaa0 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("gllbaa0 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("gllbaa0 Ok, time still moving forward");
			}
		}
	}

	/**
	 * Makes three reads of currentTimeMillis. With millisecond resolution, equal reads are common,
	 * so "stood still" is a normal result.
	 */
	public void reportClockOne() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("ihjqve4 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("ihjqve4 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("ihjqve4 Ok, time still moving forward");
			}
		}
	}

	public void reportClockTwo() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("jsrnhd3 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("jsrnhd3 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("jsrnhd3 Ok, time still moving forward");
			}
		}
	}

	/**
	 * The Date is taken before the log call, so it reflects the time before logging.
	 */
	public Date dateAndLog() {
		Date date;
		date = new Date();

		TraceLogger.log("pqbzea0_1693364399598");

		return date;
	}

	public void reportClockThree() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("opxhxj9 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("opxhxj9 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("opxhxj9 Ok, time still moving forward");
			}
		}
	}

	public Date newDate() {
		Date date = new Date();
		return date;
	}

	/**
	 * Prints "Failed" every time. The catch only runs if println throws.
	 */
	public void printFailure() {
		try {
			System.out.println("qikizb1 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Prints nine running sums from 0 to 36. val stays far below int overflow.
	 */
	public void printSums() {
		int i = 0;
		int sum = 0;

		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printFailureB() {
		try {
			System.out.println("ysfrji8 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

}
