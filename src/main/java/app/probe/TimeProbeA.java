package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

/**
 * Runs every probe once, in the order the constructor lists them. All output goes to standard out
 * as a side effect of construction.
 */
public class TimeProbeA {
	public TimeProbeA() {
		// Reordering these calls reorders the printed lines and the TraceLogger calls among them.
		reportClockOne();
		reportClockTwo();
		printSums();
		reportClockFour();
		printSumsAfterLog();
		printFailure();
		reportClockThree();
		printTotals();
		currentDate();
		printMarker();
	}

	/**
	 * Prints the running sum of 0 through 8 as nine lines: 0, 1, 3, 6, 10, 15, 21, 28, 36.
	 */
	public void printSums() {
		int i = 0;
		int sum = 0;

		// print some simple numbers, log every iteration
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printTotals() {
		int i = 0;
		int sum = 0;

		// print some simple numbers, log every iteration
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * Compares three separate reads of the wall clock, so the outcome depends on timing, not on
	 * any input.
	 */
	public void reportClockOne() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			// This can only print if the system clock is set back between reads, because
			// currentTimeMillis follows wall time.
			System.out.println("hnomaa0 Time travelling, woo hoo!");
		} else {
			// This test reads the clock again, so the two comparisons look at different instants.
			// When every read falls in the same millisecond, "stood still" prints.
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("hnomaa0 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("hnomaa0 Ok, time still moving forward");
			}
		}
		// This call comes after the message. In reportClockTwo the trace calls come before the
		// first clock read.
		TraceLogger.mark("dpxlld3_1693364399553");
	}

	public void reportClockTwo() {
		TraceLogger.trace("holkib1_1693364399552");
		TraceLogger.record("ervkec2_1693364399552");
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("qbniab1 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("qbniab1 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("qbniab1 Ok, time still moving forward");
			}
		}
	}

	/**
	 * Each call returns a new Date holding the current time. The constructor does not keep it.
	 */
	public Date currentDate() {
		Date date;
		date = new Date();
		return date;
	}

	/**
	 * The message prints every time. It does not report an actual error.
	 */
	public void printFailure() {
		try {
			System.out.println("uaekff5 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public void reportClockThree() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("ugioog6 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("ugioog6 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("ugioog6 Ok, time still moving forward");
			}
		}
	}

	public void printMarker() {
		System.out.println("vpifkj9 vpifkj9");
	}

	public void reportClockFour() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("xtqxvd3 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("xtqxvd3 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("xtqxvd3 Ok, time still moving forward");
			}
		}
	}

	public void printSumsAfterLog() {
		TraceLogger.log("xkgxda0_1693364399553");
		int i = 0;
		int sum = 0;

		// print some simple numbers, log every iteration
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

}
