/*
 * Runs ten console probes in a fixed constructor order, and no fields are shared. Two compare
 * clock readings, two print a fixed Failed message inside try/catch, and three print fixed tags.
 * Two return a new Date alongside TraceLogger calls, and one prints the running sum of 0 through
 * 8.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeWalker {
	// Runs every probe once on construction.
	public ProbeWalker() {
		printHeader();
		guardedFailure();
		clockAndTrace();
		clockCheck();
		printTag();
		guardedRetry();
		stampedDate();
		trackedDate();
		printEcho();
		sumLoop();
	}

	public void printTag() {
		System.out.println("ftwvde4 ftwvde4");
	}

	public void guardedRetry() {
		try {
			System.out.println("qejwof5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printHeader() {
		System.out.println("taptia0 taptia0");
	}

	/**
	 * The note follows whichever branch printed, so it runs once per call whatever the comparison
	 * outcome.
	 */
	public void clockAndTrace() {
		long beginTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < beginTime)
			System.out.println("nhjmdc2 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == beginTime)
			System.out.println("nhjmdc2 Time stood still!");
		else
			System.out.println("nhjmdc2 Ok, time still moving forward");
		TraceLogger.note("uteolc2_1693364399283");
	}

	public void guardedFailure() {
		try {
			System.out.println("ijmpbb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both TraceLogger calls run before the Date is built here, whereas stampedDate builds its
	 * Date first and records afterward.
	 */
	public Date trackedDate() {
		TraceLogger.trace("rbpqfd3_1693364399283");
		TraceLogger.note("kxnqkc2_1693364399283");
		return new Date();
	}

	public Date stampedDate() {
		Date ret = new Date();
		TraceLogger.record("pyrytb1_1693364399283");
		return ret;
	}

	public void printEcho() {
		System.out.println("brbdei8 brbdei8");
	}

	public void sumLoop() {
		int total = 0;
		for (int i = 0; i < 9; i++) {
			total += i;
			System.out.println(total + "");
		}
	}

	public void clockCheck() {
		long beginTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < beginTime)
			System.out.println("cieubd3 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == beginTime)
			System.out.println("cieubd3 Time stood still!");
		else
			System.out.println("cieubd3 Ok, time still moving forward");
	}
}
