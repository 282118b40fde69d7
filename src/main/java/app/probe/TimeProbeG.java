/*
 * Constructing a TimeProbeG runs each of its ten methods exactly once, in the order the
 * constructor lists them. There are no fields, so the calls share no state. The three Date values
 * are thrown away, so those calls only allocate. The other methods print to standard output or
 * pass fixed keys to TraceLogger.
 */
package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

public class TimeProbeG {
	public TimeProbeG() {
		newDateB();
		newDate();
		printSums();
		printSumsB();
		printSumsAndLog();
		echoTwice();
		echo();
		reportClock();
		printFailureAndLog();
		newDateC();
	}

	public void echoTwice() {
		TraceLogger.record("khgeac2_1693364399606");
		System.out.println("eovfff5 eovfff5");
		TraceLogger.record("khgeac2_1693364399606");
	}

	public void echo() {
		System.out.println("hddjwg6 hddjwg6");
	}

	public Date newDate() {
		Date date = new Date();
		return date;
	}

	/**
	 * Prints the running total of 0 through 8, one line per step: 0, 1, 3, 6, 10, 15, 21, 28, 36.
	 */
	public void printSums() {
		int i;
		int sum = 0;

		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printFailureAndLog() {
		try {
			System.out.println("sewtui8 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		TraceLogger.trace("fgdnyb1_1693364399606");
		TraceLogger.mark("dnywgd3_1693364399606");
	}

	public Date newDateB() {
		Date date = new Date();
		return date;
	}

	public void printSumsB() {
		int i = 0;
		int sum = 0;

		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public Date newDateC() {
		Date date = new Date();
		return date;
	}

	public void printSumsAndLog() {
		int i = 0;
		int sum = 0;

		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}

		TraceLogger.mark("gegibd3_1693364399606");
		TraceLogger.trace("hspgob1_1693364399606");
	}

	public void reportClock() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("yrkyph7 Time travelling, woo hoo!");
		} else {
			// Both comparisons read the clock again, and the reads usually fall within the same
			// millisecond, so the equal case is common.
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("yrkyph7 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("yrkyph7 Ok, time still moving forward");
			}
		}
	}

}
