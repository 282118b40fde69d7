/*
 * Runs ten console probes in a fixed constructor order, and the methods keep no shared state. Four
 * return a new Date that the constructor discards; one of these first calls TraceLogger.record.
 * Two compare successive clock readings, three print a fixed Failed message inside try/catch, and
 * one prints the running totals of 0 through 8.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeMonitor {
	// Runs every probe once on construction.
	public ProbeMonitor() {
		lateDate();
		guardedTrace();
		currentDate();
		traceStamp();
		traceAndGuard();
		sumLoop();
		clockCheck();
		freshDate();
		clockOrder();
		guardedFailure();
	}

	public Date lateDate() {
		return new Date();
	}

	public void clockCheck() {
		long started = System.currentTimeMillis();
		if (System.currentTimeMillis() < started)
			System.out.println("eziylg6 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("eziylg6 Time stood still!");
		else
			System.out.println("eziylg6 Ok, time still moving forward");
	}

	/**
	 * The TraceLogger.note call sits after the try/catch, so it runs whether the println succeeds
	 * or throws an Exception that the catch handles.
	 */
	public void guardedTrace() {
		try {
			System.out.println("posdwb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		TraceLogger.note("tbnwoc2_1693364399320");
	}

	public void sumLoop() {
		int aggregate = 0;
		for (int idx = 0; idx < 9; idx++) {
			aggregate += idx;
			System.out.println(aggregate + "");
		}
	}

	public void guardedFailure() {
		try {
			System.out.println("bzpcdj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date currentDate() {
		return new Date();
	}

	public Date traceStamp() {
		TraceLogger.record("yspnhb1_1693364399320");
		return new Date();
	}

	public Date freshDate() {
		return new Date();
	}

	/**
	 * Each branch reads the clock again. With started at 500, a second reading of 500 and a third
	 * of 501 print the forward message.
	 */
	public void clockOrder() {
		long started = System.currentTimeMillis();
		if (System.currentTimeMillis() < started)
			System.out.println("pzodci8 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("pzodci8 Time stood still!");
		else
			System.out.println("pzodci8 Ok, time still moving forward");
	}

	public void traceAndGuard() {
		TraceLogger.trace("mjabjd3_1693364399320");
		TraceLogger.record("vuqyhb1_1693364399320");
		try {
			System.out.println("gbpete4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
