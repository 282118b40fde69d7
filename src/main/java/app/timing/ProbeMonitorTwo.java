/*
 * Runs ten console probes in a fixed constructor order without shared fields. Two print the
 * running sum of 0 through 8, two compare clock readings, and three print a fixed Failed message
 * inside try/catch. Two return new Date objects that the constructor discards, and one prints a
 * tag. TraceLogger receives fixed strings in three of them.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeMonitorTwo {
	// Runs every probe once on construction.
	public ProbeMonitorTwo() {
		printTag();
		guardedTrace();
		guardedFailure();
		currentDate();
		traceSum();
		guardedRetry();
		sumLoop();
		clockCheck();
		stampedDate();
		clockDrift();
	}

	public void guardedTrace() {
		try {
			System.out.println("gaipvb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		TraceLogger.record("jcnirb1_1693364399274");
	}

	public void clockCheck() {
		long past = System.currentTimeMillis();
		if (System.currentTimeMillis() < past)
			System.out.println("hkitch7 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == past)
			System.out.println("hkitch7 Time stood still!");
		else
			System.out.println("hkitch7 Ok, time still moving forward");
	}

	public void guardedFailure() {
		try {
			System.out.println("iqrmvc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void guardedRetry() {
		try {
			System.out.println("jbheqf5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date currentDate() {
		return new Date();
	}

	public void sumLoop() {
		int accumulation = 0;
		for (int cycle = 0; cycle < 9; cycle++) {
			accumulation += cycle;
			System.out.println(accumulation + "");
		}
	}

	public void printTag() {
		System.out.println("pmwoua0 pmwoua0");
	}

	public void clockDrift() {
		long past = System.currentTimeMillis();
		if (System.currentTimeMillis() < past)
			System.out.println("lgcnaj9 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == past)
			System.out.println("lgcnaj9 Time stood still!");
		else
			System.out.println("lgcnaj9 Ok, time still moving forward");
	}

	/**
	 * Both trace calls finish before the loop, so the nine printed totals 0, 1, 3, 6, 10, 15, 21,
	 * 28, 36 all follow them.
	 */
	public void traceSum() {
		TraceLogger.note("mdawmc2_1693364399274");
		TraceLogger.record("mrjvdb1_1693364399274");
		int accumulation = 0;
		for (int cycle = 0; cycle < 9; cycle++) {
			accumulation += cycle;
			System.out.println(accumulation + "");
		}
	}

	/**
	 * ret is captured before the two notes, so the returned time comes before that work.
	 */
	public Date stampedDate() {
		Date ret = new Date();
		TraceLogger.note("qzrhec2_1693364399274");
		TraceLogger.note("xsdspc2_1693364399274");
		return ret;
	}
}
