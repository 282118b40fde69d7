/*
 * Constructing the object runs ten steps in a fixed order. These are Date creations, "Failed"
 * lines printed inside try blocks, tagged single lines, partial-sum loops, and a clock-ordering
 * check. Tracer calls come before the clock check, after one loop, and on both sides of a guarded
 * print. The methods share no state.
 */
package app.diagnostics6;

import app.support.tracing.Tracer;

import java.util.Date;

public class ReportBatchFour {

	public ReportBatchFour() {
		createStamp();
		logFailureQuietly();
		printRunningTotal();
		guardedSync();
		printLabel();
		printTotalAndSync();
		makeStamp();
		takeStamp();
		flushAndCheckClock();
		printNotice();
	}

	public void printLabel() {
		System.out.println("bliiae4 bliiae4");
	}

	public Date takeStamp() {
		Date date = new Date();
		return date;
	}

	/**
	 * Both release calls, with different keys, return before start is read. Each later test
	 * rereads the clock against that start.
	 */
	public void flushAndCheckClock() {
		Tracer.release("fovuga0_1693364399521");
		Tracer.release("uounwa0_1693364399521");
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("elszyi8 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("elszyi8 Time stood still!");
		} else {
			System.out.println("elszyi8 Ok, time still moving forward");
		}
	}

	public void printNotice() {
		System.out.println("iaxtjj9 iaxtjj9");
	}

	/**
	 * sync runs only after all nine sums have been printed, the last being 36.
	 */
	public void printTotalAndSync() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
		Tracer.sync("xxmiuc2_1693364399521");
	}

	public Date makeStamp() {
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

	/**
	 * An exception from the print goes to printStackTrace and does not propagate, so construction
	 * continues.
	 */
	public void logFailureQuietly() {
		try {
			System.out.println("qolwvb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date createStamp() {
		Date date = new Date();
		return date;
	}

	/**
	 * sync with the same key brackets the try. The catch absorbs any exception from printing, so
	 * the second sync is reached either way.
	 */
	public void guardedSync() {
		Tracer.sync("ywkmlc2_1693364399521");
		try {
			System.out.println("xumcvd3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Tracer.sync("ywkmlc2_1693364399521");
	}
}
