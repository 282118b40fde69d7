/*
 * Runs ten console probes in constructor order, with no state shared between methods. Three print
 * the running sum of 0 through 8, three print a fixed Failed message inside try/catch, and one
 * compares clock readings. One returns a Date after a TraceLogger note. Two print fixed tags, one
 * of them after a TraceLogger record.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeReporter {
	// Runs every probe once on construction.
	public ProbeReporter() {
		tracePrint();
		traceSum();
		sumLoop();
		freshDate();
		sumRange();
		guardedCheck();
		guardedRetry();
		guardedFailure();
		printEcho();
		clockCheck();
	}

	public void guardedRetry() {
		try {
			System.out.println("ffmpzg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void guardedCheck() {
		try {
			System.out.println("rjfdof5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sumRange() {
		int accumulation = 0;
		for (int index = 0; index < 9; index++) {
			accumulation += index;
			System.out.println(accumulation + "");
		}
	}

	/**
	 * Each branch takes a new reading. With startTs at 700, readings of 700 and then 702 print the
	 * forward message.
	 */
	public void clockCheck() {
		long startTs = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTs)
			System.out.println("ndgymj9 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == startTs)
			System.out.println("ndgymj9 Time stood still!");
		else
			System.out.println("ndgymj9 Ok, time still moving forward");
	}

	public void printEcho() {
		System.out.println("jfdgki8 jfdgki8");
	}

	public void guardedFailure() {
		try {
			System.out.println("aqnfrh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void tracePrint() {
		TraceLogger.record("fiidmb1_1693364399274");
		System.out.println("gwbhga0 gwbhga0");
	}

	/**
	 * The TraceLogger calls come after the loop here, unlike in sumLoop and sumRange, so they run
	 * only once all nine totals, ending at 36, have been printed.
	 */
	public void traceSum() {
		int accumulation = 0;
		for (int index = 0; index < 9; index++) {
			accumulation += index;
			System.out.println(accumulation + "");
		}
		TraceLogger.record("afbhab1_1693364399274");
		TraceLogger.note("jtrpbc2_1693364399274");
	}

	public Date freshDate() {
		TraceLogger.note("fdmpvc2_1693364399274");
		return new Date();
	}

	public void sumLoop() {
		int accumulation = 0;
		for (int index = 0; index < 9; index++) {
			accumulation += index;
			System.out.println(accumulation + "");
		}
	}
}
