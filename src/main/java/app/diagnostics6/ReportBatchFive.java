/*
 * Constructing the object runs ten steps in a fixed order. These are partial-sum loops, single
 * tagged lines, "Failed" lines printed inside try blocks, and two Date creations. Three steps call
 * Tracer: one before its loop, one with mark then sync before a try, and one around a single
 * print.
 */
package app.diagnostics6;

import app.support.tracing.Tracer;

import java.util.Date;

public class ReportBatchFive {

	public ReportBatchFive() {
		recordAndPrintSum();
		printRunningTotal();
		syncAndReport();
		bracketBanner();
		printTally();
		issueStamp();
		printBadge();
		renderStamp();
		reportIssue();
		swallowIssue();
	}

	public void printBadge() {
		System.out.println("acfmsg6 acfmsg6");
	}

	/**
	 * Any exception thrown while printing is passed to printStackTrace instead of leaving the
	 * method, so the constructor goes on to the next step.
	 */
	public void reportIssue() {
		try {
			System.out.println("bwhdti8 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * mark and sync run outside the try, so an exception from either of them would leave this
	 * method uncaught.
	 */
	public void syncAndReport() {
		Tracer.mark("itfynd3_1693364399520");
		Tracer.sync("ythmlc2_1693364399520");
		try {
			System.out.println("ctyvsc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void recordAndPrintSum() {
		Tracer.record("eoiopb1_1693364399520");
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public Date issueStamp() {
		Date date = new Date();
		return date;
	}

	public void printRunningTotal() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public Date renderStamp() {
		Date date = new Date();
		return date;
	}

	public void printTally() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * The same key goes to sync before and after the print, bracketing that one output line.
	 */
	public void bracketBanner() {
		Tracer.sync("euxqyc2_1693364399520");
		System.out.println("oqcjgd3 oqcjgd3");
		Tracer.sync("euxqyc2_1693364399520");
	}

	public void swallowIssue() {
		try {
			System.out.println("rkrbxj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
