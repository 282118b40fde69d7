/*
 * Constructing the object runs ten steps in a fixed order. Some steps print the partial sums of 0
 * through 8, some print one tagged line, some compare successive clock readings, and some create a
 * Date. Some steps first pass a string key to Tracer. The methods share no fields, so the
 * constructor's call order alone sets the order of printed lines and Tracer calls.
 */
package app.diagnostics6;

import app.support.tracing.Tracer;

import java.util.Date;

public class ReportBatchEight {

	public ReportBatchEight() {
		printRunningTotal();
		stampAndRecord();
		checkClockQuick();
		syncAndCheckClock();
		checkClockSteady();
		finishStamp();
		printTally();
		recordSignal();
		checkClockLate();
		printSignal();
	}

	public Date finishStamp() {
		Date date = new Date();
		return date;
	}

	/**
	 * Takes one reading as start, then tests fresh readings against it. Each test reads the clock
	 * again, so the equality branch compares a third reading. A tick between the two tests
	 * therefore lands in the final branch.
	 */
	public void checkClockQuick() {
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("aragvc2 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("aragvc2 Time stood still!");
		} else {
			System.out.println("aragvc2 Ok, time still moving forward");
		}
	}

	public void printSignal() {
		System.out.println("drkpmj9 drkpmj9");
	}

	/**
	 * Tracer.sync runs before start is read, so the time the sync takes falls outside the compared
	 * readings.
	 */
	public void syncAndCheckClock() {
		Tracer.sync("ooezwc2_1693364399531");
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("drxamd3 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("drxamd3 Time stood still!");
		} else {
			System.out.println("drxamd3 Ok, time still moving forward");
		}
	}

	public void checkClockSteady() {
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("fsgaje4 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("fsgaje4 Time stood still!");
		} else {
			System.out.println("fsgaje4 Ok, time still moving forward");
		}
	}

	/**
	 * Adds 0 through 8 and prints the sum after each addition, giving nine lines: 0, 1, 3, 6, 10,
	 * 15, 21, 28, 36. sum is local and starts at 0, so every call prints the same nine lines.
	 */
	public void printRunningTotal() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void checkClockLate() {
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("snpvli8 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("snpvli8 Time stood still!");
		} else {
			System.out.println("snpvli8 Ok, time still moving forward");
		}
	}

	public void recordSignal() {
		Tracer.record("jbvdsb1_1693364399531");
		System.out.println("tkzzmh7 tkzzmh7");
	}

	/**
	 * The Date is built before record and mark run, so it holds the time from before both Tracer
	 * calls.
	 */
	public Date stampAndRecord() {
		Date date = new Date();
		Tracer.record("jhehhb1_1693364399530");
		Tracer.mark("lsqipd3_1693364399530");
		return date;
	}

	/**
	 * Same loop as printRunningTotal: nine partial sums, the last being 0+1+...+8 = 36.
	 */
	public void printTally() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}
}
