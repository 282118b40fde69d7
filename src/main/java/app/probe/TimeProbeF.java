package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

/**
 * Constructing this class runs the ten probes below in order. The results of the three date calls
 * are not kept.
 */
public class TimeProbeF {
	public TimeProbeF() {
		newDate();
		printFailureAndLog();
		newDateB();
		reportClockD();
		reportClockAndLog();
		reportClockB();
		newDateC();
		reportClock();
		reportClockC();
		printSums();
	}

	/**
	 * The result depends only on timing. Equal reads print "stood still", and later reads print
	 * "moving forward".
	 */
	public void reportClock() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			// Requires the system clock to be set back between the first two reads.
			System.out.println("belfqh7 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("belfqh7 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("belfqh7 Ok, time still moving forward");
			}
		}
	}

	/**
	 * Prints the running sum of 0 through 8: 0, 1, 3, and so on up to 36.
	 */
	public void printSums() {
		int i = 0;
		int sum = 0;

		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void reportClockB() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("gdpuzf5 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("gdpuzf5 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("gdpuzf5 Ok, time still moving forward");
			}
		}
	}

	/**
	 * Each call builds a new Date for the current time.
	 */
	public Date newDate() {
		Date date = new Date();
		return date;
	}

	public Date newDateB() {
		Date date = new Date();

		return date;
	}

	public void reportClockC() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("nhhxzi8 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("nhhxzi8 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("nhhxzi8 Ok, time still moving forward");
			}
		}
	}

	/**
	 * The two log calls run after the check, so they follow its printed line.
	 */
	public void reportClockAndLog() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("nhszwe4 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("nhszwe4 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("nhszwe4 Ok, time still moving forward");
			}
		}

		TraceLogger.log("mlvtja0_1693364399581");
		TraceLogger.log("adobpa0_1693364399581");
	}

	public Date newDateC() {
		Date date = new Date();

		return date;
	}

	/**
	 * The mark call comes before the first clock read, so the check does not time it.
	 */
	public void reportClockD() {
		TraceLogger.mark("quuzwd3_1693364399581");
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("pkapdd3 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("pkapdd3 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("pkapdd3 Ok, time still moving forward");
			}
		}
	}

	/**
	 * Both trace calls follow the try block and still run when the catch handles an exception.
	 */
	public void printFailureAndLog() {
		try {
			System.out.println("ulauwb1 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		TraceLogger.trace("lxkpib1_1693364399581");
		TraceLogger.log("pbdjca0_1693364399581");
	}

}
