/*
 * Constructing the object runs ten steps in a fixed order. These are partial-sum loops, guarded
 * "Failed" prints, a tagged line, two Date creations, and a clock check. Tracer.release comes
 * before the clock check and after one guarded print. Tracer.record follows the last guarded
 * print. The methods share no fields.
 */
package app.diagnostics6;

import app.support.tracing.Tracer;

import java.util.Date;

public class ReportBatchTwo {

	public ReportBatchTwo() {
		accumulateTotal();
		logFailureQuietly();
		printTally();
		printHeader();
		tickStamp();
		bootStamp();
		checkClockAndRelease();
		releaseAfterLog();
		printRunningTotal();
		recoverAfterLog();
	}

	/**
	 * Prints the nine partial sums of 0 through 8, ending with 36.
	 */
	public void printRunningTotal() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printTally() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public Date bootStamp() {
		Date date = new Date();
		return date;
	}

	public Date tickStamp() {
		Date date = new Date();
		return date;
	}

	/**
	 * release comes after the try. The catch stops any printing exception from propagating, so
	 * release runs even after a failure.
	 */
	public void releaseAfterLog() {
		try {
			System.out.println("fksnwh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Tracer.release("amcupa0_1693364399539");
	}

	/**
	 * Same shape as releaseAfterLog, but it calls record once the guarded print completes.
	 */
	public void recoverAfterLog() {
		try {
			System.out.println("gczavj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Tracer.record("ixwrhb1_1693364399539");
	}

	public void printHeader() {
		System.out.println("ktghdd3 ktghdd3");
	}

	/**
	 * Any exception from printing is reported via printStackTrace and not rethrown.
	 */
	public void logFailureQuietly() {
		try {
			System.out.println("paehsb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same loop as printRunningTotal: sum grows 0, 1, 3, … 36 over nine iterations.
	 */
	public void accumulateTotal() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * release finishes before start is read. Each later test compares a fresh clock reading with
	 * that start.
	 */
	public void checkClockAndRelease() {
		Tracer.release("kutxaa0_1693364399539");
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("tszrhg6 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("tszrhg6 Time stood still!");
		} else {
			System.out.println("tszrhg6 Ok, time still moving forward");
		}
	}
}
