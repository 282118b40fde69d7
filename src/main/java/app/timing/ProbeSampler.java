/*
 * Runs ten console probes in a fixed constructor order, and the methods share nothing. Three
 * return a new Date that the constructor discards, two compare clock readings, two print the
 * running sum of 0 through 8, and three print fixed tags. TraceLogger receives fixed strings in
 * three methods.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeSampler {
	// Runs every probe once on construction.
	public ProbeSampler() {
		stampedDate();
		traceBanner();
		clockOrder();
		freshDate();
		clockCheck();
		printTag();
		sumRange();
		sumLoop();
		printTrace();
		currentDate();
	}

	public void printTrace() {
		System.out.println("xrvmji8 xrvmji8");
		TraceLogger.record("rihyrb1_1693364399283");
		TraceLogger.trace("jywmid3_1693364399283");
	}

	public void clockCheck() {
		long beginTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < beginTime)
			System.out.println("aukzme4 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == beginTime)
			System.out.println("aukzme4 Time stood still!");
		else
			System.out.println("aukzme4 Ok, time still moving forward");
	}

	public void sumLoop() {
		int accumulated = 0;
		for (int idx = 0; idx < 9; idx++) {
			accumulated += idx;
			System.out.println(accumulated + "");
		}
	}

	public Date stampedDate() {
		Date ret = new Date();
		TraceLogger.mark("kbklha0_1693364399283");
		return ret;
	}

	public void printTag() {
		System.out.println("pmlkpf5 pmlkpf5");
	}

	public Date currentDate() {
		return new Date();
	}

	/**
	 * Each branch re-reads the clock, so beginTime is compared against two later readings rather
	 * than one.
	 */
	public void clockOrder() {
		long beginTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < beginTime)
			System.out.println("wuwhnc2 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == beginTime)
			System.out.println("wuwhnc2 Time stood still!");
		else
			System.out.println("wuwhnc2 Ok, time still moving forward");
	}

	/**
	 * Gives the same output as sumLoop: the total after adding each of 0 through 8, running from 0
	 * up to 36.
	 */
	public void sumRange() {
		int accumulated = 0;
		for (int idx = 0; idx < 9; idx++) {
			accumulated += idx;
			System.out.println(accumulated + "");
		}
	}

	public Date freshDate() {
		return new Date();
	}

	/**
	 * The same string is recorded before and after the tag, so the two calls bracket the println.
	 */
	public void traceBanner() {
		TraceLogger.record("hjcbhb1_1693364399283");
		System.out.println("nbyscb1 nbyscb1");
		TraceLogger.record("hjcbhb1_1693364399283");
	}
}
