/*
 * Constructing the object runs ten steps in a fixed order. These are guarded "Failed" prints, Date
 * creations, clock-ordering checks, tagged lines, and partial-sum loops. Tracer runs before the
 * first guarded print (sync then record) and after the second one (sync). It also runs before one
 * loop (mark then sync). No fields link the methods.
 */
package app.diagnostics6;

import app.support.tracing.Tracer;

import java.util.Date;

public class ReportBatchSix {

	public ReportBatchSix() {
		syncRecordAndLog();
		logAndSync();
		makeStamp();
		checkClockDrift();
		syncAndPrintTotal();
		printMarker();
		stampNow();
		printGreeting();
		verifyClockFlow();
		printTally();
	}

	public void printMarker() {
		System.out.println("abixaf5 abixaf5");
	}

	/**
	 * start is read once, and each test compares a new reading with it. The equality test sees a
	 * reading later than the one used in the first test.
	 */
	public void checkClockDrift() {
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("bmccsd3 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("bmccsd3 Time stood still!");
		} else {
			System.out.println("bmccsd3 Ok, time still moving forward");
		}
	}

	/**
	 * mark and then sync both run before the nine sums (ending at 36) are printed.
	 */
	public void syncAndPrintTotal() {
		Tracer.mark("rkybpd3_1693364399520");
		Tracer.sync("gvfvjc2_1693364399520");
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public Date stampNow() {
		Date date = new Date();
		return date;
	}

	public void printGreeting() {
		System.out.println("gzxohh7 gzxohh7");
	}

	public Date makeStamp() {
		Date date = new Date();
		return date;
	}

	/**
	 * Same comparison as checkClockDrift under a different tag. The branch chosen depends on the
	 * readings taken during this call.
	 */
	public void verifyClockFlow() {
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("kwxihi8 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("kwxihi8 Time stood still!");
		} else {
			System.out.println("kwxihi8 Ok, time still moving forward");
		}
	}

	/**
	 * sync and record run before the try, so only the print is guarded.
	 */
	public void syncRecordAndLog() {
		Tracer.sync("rkshcc2_1693364399520");
		Tracer.record("jqsgxb1_1693364399520");
		try {
			System.out.println("redjna0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printTally() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * The catch absorbs any printing exception, so sync is still reached afterwards.
	 */
	public void logAndSync() {
		try {
			System.out.println("twjycb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Tracer.sync("mcmkwc2_1693364399520");
	}
}
