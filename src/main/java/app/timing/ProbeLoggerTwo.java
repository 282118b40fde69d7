/*
 * Runs ten console probes in constructor order, with no shared state. Four return new Date objects
 * that the constructor ignores. One prints the running sum of 0 through 8 and then calls
 * TraceLogger, and one compares successive clock readings. The rest print fixed strings, one of
 * them inside a try/catch.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeLoggerTwo {
	// Runs every probe once on construction.
	public ProbeLoggerTwo() {
		guardedFailure();
		printHeader();
		freshDate();
		tracePrint();
		stampedDate();
		printTag();
		traceSum();
		lateDate();
		clockCheck();
		currentDate();
	}

	public void printTag() {
		System.out.println("hwizlf5 hwizlf5");
	}

	public void guardedFailure() {
		try {
			System.out.println("zncyha0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date currentDate() {
		return new Date();
	}

	public Date lateDate() {
		return new Date();
	}

	public void traceSum() {
		int tally = 0;
		for (int cycle = 0; cycle < 9; cycle++) {
			tally += cycle;
			System.out.println(tally + "");
		}
		TraceLogger.record("tbuygb1_1693364399263");
		TraceLogger.note("ximzzc2_1693364399263");
	}

	public void clockCheck() {
		long tick = System.currentTimeMillis();
		if (System.currentTimeMillis() < tick)
			System.out.println("umllsi8 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == tick)
			System.out.println("umllsi8 Time stood still!");
		else
			System.out.println("umllsi8 Ok, time still moving forward");
	}

	/**
	 * The Date is created before both TraceLogger calls, so its time is taken ahead of that work
	 * and is returned unchanged.
	 */
	public Date stampedDate() {
		Date ret = new Date();
		TraceLogger.note("nzemyc2_1693364399263");
		TraceLogger.record("ckmyib1_1693364399263");
		return ret;
	}

	public void printHeader() {
		System.out.println("oozvjb1 oozvjb1");
	}

	public void tracePrint() {
		TraceLogger.mark("upckqa0_1693364399263");
		TraceLogger.note("lxqdec2_1693364399263");
		System.out.println("bymhqd3 bymhqd3");
	}

	public Date freshDate() {
		return new Date();
	}
}
